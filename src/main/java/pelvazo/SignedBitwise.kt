@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelvazo

import kotlin.internal.InlineOnly

/** Returns the bitwise AND of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
public inline infix fun Byte.andByte(other: Byte): Byte = (this.toInt() and other.toInt()).toByte()

/** Returns the bitwise AND of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
public inline infix fun Short.andShort(other: Short): Short = (this.toInt() and other.toInt()).toShort()

/** Returns the bitwise OR of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Byte.orByte(other: Byte): Byte = (this.toInt() or other.toInt()).toByte()

/** Returns the bitwise OR of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Short.orShort(other: Short): Short = (this.toInt() or other.toInt()).toShort()

/** Returns the bitwise XOR of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Byte.xorByte(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

/** Returns the bitwise XOR of this value and [other]. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Short.xorShort(other: Short): Short = (this.toInt() xor other.toInt()).toShort()

/** Inverts the bits in this value. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Byte.invByte(): Byte = this.toInt().inv().toByte()

/** Inverts the bits in this value. */
@InlineOnly
@SinceKotlin("1.1")
inline fun Short.invShort(): Short = this.toInt().inv().toShort()

/*
 * Converts between kotlin.time.Duration and java.time.Duration. Kotlin to Java splits the value
 * into whole seconds and nanoseconds with toComponents; Java to Kotlin adds the seconds and nano
 * fields back together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@ExperimentalTime
@InlineOnly
@SinceKotlin("1.3")
public inline fun Duration.toJavaDuration(): java.time.Duration =
    toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }

@ExperimentalTime
@InlineOnly
@SinceKotlin("1.3")
public inline fun java.time.Duration.toKotlinDuration(): Duration = this.seconds.seconds + this.nano.nanoseconds

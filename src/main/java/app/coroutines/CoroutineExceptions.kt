/*
 * Builds a java.util.concurrent.CancellationException that carries a cause. initCause is needed
 * because that type offers only a message constructor. The file suppression allows use of the
 * internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin("1.4")
public inline fun CancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).apply { initCause(cause) }

/**
 * The message is the cause's toString, or null when the cause is null.
 */
@InlineOnly
@SinceKotlin("1.4")
public inline fun CancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).apply { initCause(cause) }

@SinceKotlin("1.4")
internal fun preloadExceptionsApi() {
}

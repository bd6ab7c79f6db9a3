/*
 * Pairs a measured block's result with the duration it took, as the timed-value measure functions
 * return.
 */
package timing

import kotlin.time.Duration

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public data class TimedValue<out T>(val value: T, val duration: Duration)

/*
 * Times a block by taking a mark just before it runs and reading the mark's elapsed duration right
 * after. The plain forms use TimeSource.Monotonic, and the In forms use the receiver source. The
 * timed-value forms also return the block's result, and an exception from the block propagates
 * with no duration produced.
 */
package timing

import kotlin.time.Duration

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public inline fun TimeSource.measureTimeIn(block: () -> Unit): Duration {
    val mark = markNow()
    block()
    return mark.elapsedNanos()
}

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public inline fun measureTime(block: () -> Unit): Duration {
    val mark = TimeSource.Monotonic.markNow()
    block()
    return mark.elapsedNanos()
}

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public inline fun <T> TimeSource.measureTimedValueIn(block: () -> T): TimedValue<T> {
    val mark = markNow()
    val result = block()
    return TimedValue(result, mark.elapsedNanos())
}

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public inline fun <T> measureTimedValue(block: () -> T): TimedValue<T> {
    val mark = TimeSource.Monotonic.markNow()
    val result = block()
    return TimedValue(result, mark.elapsedNanos())
}

/*
 * A point read from a time source, whose elapsedNanos is negative while the point still lies in
 * the future. hasPassedNow and hasNotPassedNow split on that sign, with a zero elapsed counting as
 * passed.
 */
package timing

import kotlin.time.Duration

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public abstract class TimeMark {
    public abstract fun elapsedNanos(): Duration
    public fun hasPassedNow(): Boolean = !elapsedNanos().isNegative()
    public fun hasNotPassedNow(): Boolean = elapsedNanos().isNegative()
    public open operator fun plus(duration: Duration): TimeMark = plusRaw(-duration)
    public open fun plusRaw(duration: Duration): TimeMark = OffsetTimeMark(this, duration)
}

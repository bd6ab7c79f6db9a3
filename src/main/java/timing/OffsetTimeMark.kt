package timing

import kotlin.time.Duration

/**
 * The mark that TimeMark.plusRaw makes: [mark] with [offset] added to its elapsed time (plus
 * passes the duration negated, so a mark moved later has less time elapsed).
 */
@SinceKotlin("1.3")
@ExperimentalTimeMarker
internal class OffsetTimeMark(private val mark: TimeMark, private val offset: Duration) : TimeMark() {
    override fun elapsedNanos(): Duration = mark.elapsedNanos() + offset

    override fun plusRaw(duration: Duration): TimeMark = OffsetTimeMark(mark, offset + duration)
}

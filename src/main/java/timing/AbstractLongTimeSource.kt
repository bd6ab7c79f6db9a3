package timing

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toDurationUnit

/**
 * A time source whose readings are Long counts of [unit] (MonotonicTimeSource, TestTimeSource):
 * a mark keeps the reading taken when it was made, and its elapsed time is the later reading
 * less that one.
 */
@SinceKotlin("1.3")
@ExperimentalTimeMarker
public abstract class AbstractLongTimeSource(unit: TimeUnit) : TimeSource {
    protected val unit: DurationUnit = unit.toDurationUnit()

    protected abstract fun read(): Long

    override fun markNow(): TimeMark = ReadingMark(read())

    private inner class ReadingMark(private val reading: Long) : TimeMark() {
        override fun elapsedNanos(): Duration = (read() - reading).toDuration(unit)
    }
}

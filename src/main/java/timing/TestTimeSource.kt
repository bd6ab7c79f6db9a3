/*
 * Manual time source for tests: its reading starts at zero and moves only through advance, which
 * throws IllegalStateException rather than letting the sum wrap.
 */
package timing

import java.util.concurrent.TimeUnit
import kotlin.time.Duration

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public class TestTimeSource : AbstractLongTimeSource(TimeUnit.NANOSECONDS) {
    private var currentNanos = 0L
    override fun read(): Long = currentNanos
    public fun advance(duration: Duration) {
        val durationNanos = duration.toLong(unit)
        // A converted value of Long.MIN_VALUE or Long.MAX_VALUE means the conversion was clamped,
        // as for an infinite duration, so the sum is checked in Double instead; an infinite
        // duration always throws.
        currentNanos = if (durationNanos != Long.MIN_VALUE && durationNanos != Long.MAX_VALUE) {
            val sum = currentNanos + durationNanos
            // Operands of the same sign giving a sum of the other sign means overflow
            if ((durationNanos xor currentNanos) >= 0L && (currentNanos xor sum) < 0L) throwOverflow(duration)
            sum
        } else {
            val nanos = currentNanos + duration.toDouble(unit)
            if (nanos > Long.MAX_VALUE || nanos < Long.MIN_VALUE) throwOverflow(duration)
            nanos.toLong()
        }
    }

    private fun throwOverflow(duration: Duration) {
        throw IllegalStateException("TestTimeSource will overflow if its reading ${currentNanos}ns is advanced by $duration.")
    }
}

/*
 * Time source read from System.nanoTime, whose values count nanoseconds and mean something only as
 * differences between readings.
 */
package timing

import java.util.concurrent.TimeUnit

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public object MonotonicTimeSource : AbstractLongTimeSource(TimeUnit.NANOSECONDS), TimeSource {
    override fun read() = System.nanoTime()
    override fun toString() = "TimeSource(System.nanoTime())"
}

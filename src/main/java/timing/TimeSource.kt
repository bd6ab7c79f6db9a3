/*
 * Source of time marks; Monotonic answers markNow by delegating to MonotonicTimeSource.
 */
package timing

@SinceKotlin("1.3")
@ExperimentalTimeMarker
public interface TimeSource {
    public fun markNow(): TimeMark

    public object Monotonic : TimeSource by MonotonicTimeSource {
        /**
         * Class delegation covers only interface members, so toString is forwarded by hand.
         */
        override fun toString(): String = MonotonicTimeSource.toString()
    }

    public companion object
}

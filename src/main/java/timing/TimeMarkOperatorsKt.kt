/*
 * Blocks comparing or subtracting two time marks. Both operators carry ERROR-level deprecation, so
 * a call where they are visible fails to compile, and their bodies throw Error should they ever
 * run.
 */
package timing

import kotlin.time.Duration

@SinceKotlin("1.3")
@ExperimentalTimeMarker
@Deprecated(
    "Comparing one TimeMark to another is not a well defined operation because " +
            "these time marks could have been obtained from the different time sources.",
    level = DeprecationLevel.ERROR
)
private inline operator fun TimeMark.compareTo(other: TimeMark): Int =
    throw Error("Operation is disallowed.")

@SinceKotlin("1.3")
@ExperimentalTimeMarker
@Deprecated(
    "Subtracting one TimeMark from another is not a well defined operation because " +
            "these time marks could have been obtained from the different time sources.",
    level = DeprecationLevel.ERROR
)
private inline operator fun TimeMark.minus(other: TimeMark): Duration =
    throw Error("Operation is disallowed.")

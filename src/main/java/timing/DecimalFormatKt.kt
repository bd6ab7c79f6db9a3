/*
 * Formats doubles with HALF_UP rounding: formatDecimals pads to a fixed number of fraction digits,
 * while formatMaxDecimals prints up to a limit and drops trailing zeros.
 */
package timing

import java.math.RoundingMode
import java.text.DecimalFormat

private val formatters: Array<ThreadLocal<DecimalFormat>> =
    Array(4) { ThreadLocal<DecimalFormat>() }

private fun createFormat(decimals: Int): DecimalFormat {
    val format = DecimalFormat("0")
    if (decimals > 0) {
        // Raising the minimum also raises the maximum, so with 2 decimals 1.125 gives 1.13 and 1.5
        // gives 1.50.
        format.minimumFractionDigits = decimals
    }
    format.roundingMode = RoundingMode.HALF_UP
    return format
}

internal fun formatDecimals(value: Double, decimals: Int): String {
    // DecimalFormat is not synchronized, so each thread keeps its own formatter for 0 to 3
    // decimals, and larger counts build a fresh one per call.
    val format = when {
        decimals < formatters.size -> {
            val local = formatters[decimals]
            var f = local.get()
            if (f == null) {
                f = createFormat(decimals)
                local.set(f)
            }
            f
        }
        else -> createFormat(decimals)
    }
    return format.format(value)
}

internal fun formatMaxDecimals(value: Double, decimals: Int): String {
    // The minimum fraction digits stay 0, so with 3 decimals 1.5 gives 1.5 and 2.0 gives 2.
    val format = createFormat(0)
    format.maximumFractionDigits = decimals
    return format.format(value)
}

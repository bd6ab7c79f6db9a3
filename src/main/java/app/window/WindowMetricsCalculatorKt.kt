/*
 * Exposes WindowMetricsCalculator.getOrCreate() as a property, called again on every read.
 */
package app.window

import androidx.window.layout.WindowMetricsCalculator

val getOrCreate: WindowMetricsCalculator get() = WindowMetricsCalculator.Companion.getOrCreate()

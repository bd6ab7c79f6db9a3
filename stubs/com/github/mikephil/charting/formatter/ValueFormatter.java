// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the base class
// of the app's value and axis-label formatters, with the one member they override and call.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {

  /** The text shown for a value: by default the number with at most one decimal, "3" or "2.5". */
  public String getFormattedValue(float value) {
    return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }
}

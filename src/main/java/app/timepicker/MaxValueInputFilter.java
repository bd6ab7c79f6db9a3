package app.timepicker;

import android.text.InputFilter;
import android.text.Spanned;

/** {@link InputFilter} that sets a maximum integer limit. */
public class MaxValueInputFilter implements InputFilter {

  private int maxValue;

  public MaxValueInputFilter(int maxValue) {
    this.maxValue = maxValue;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }

  /**
   * Returning null keeps the typed input unchanged, and returning an empty string drops it. The
   * whole resulting field text is tested, not just the new characters.
   */
  @Override
  public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int spanStart, int spanEnd) {
    // Replace the part of the destination that is being edited with the new input
    try {
      // With max 23 and field "2", typing "5" gives "25", which is over 23, so the keystroke is
      // dropped.
      StringBuilder builder = new StringBuilder(dest);
      builder.replace(spanStart, spanEnd, s.subSequence(start, end).toString());
      if (Integer.parseInt(builder.toString()) <= maxValue) {
        return null;
      }
    } catch (NumberFormatException exception) { // Display empty string instead of throwing
    }
    return "";
  }
}

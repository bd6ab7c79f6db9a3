// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the part every
// chart component shares, whether it is drawn and its text size and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
  private boolean enabled = true;
  private float textSize = 10f;
  private int textColor = Color.BLACK;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /** In sp, as the chart's callers give it. */
  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float size) {
    textSize = size;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int color) {
    textColor = color;
  }
}

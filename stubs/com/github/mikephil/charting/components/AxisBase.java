// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: what an axis
// draws (its line, grid lines and labels), how many labels and how they are written.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private boolean drawGridLines = true;
  private boolean drawAxisLine = true;
  private int gridColor = Color.LTGRAY;
  private int labelCount = 6;
  private boolean forceLabels;
  private ValueFormatter valueFormatter = new ValueFormatter() { };
  private Float axisMinimum;

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawAxisLine(boolean enabled) {
    drawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public int getGridColor() {
    return gridColor;
  }

  public void setGridColor(int color) {
    gridColor = color;
  }

  /** count labels; force spreads exactly that many evenly from the first to the last value. */
  public void setLabelCount(int count, boolean force) {
    labelCount = count;
    forceLabels = force;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public boolean isForceLabelsEnabled() {
    return forceLabels;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  public float getAxisMinimum() {
    return axisMinimum == null ? 0f : axisMinimum;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public boolean hasAxisMinimum() {
    return axisMinimum != null;
  }
}

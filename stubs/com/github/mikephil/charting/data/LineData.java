// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the data sets a
// line chart shows, and how their values are labelled.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the line data sets and their y range; with no points that range is 0 to 0 here, where
 * MPAndroidChart keeps its Float.MAX_VALUE starting bounds.
 */
public class LineData {
  private final List<LineDataSet> dataSets;
  private int valueTextColor = Color.BLACK;
  private float valueTextSize = 9f;
  private float yMin;
  private float yMax;

  public LineData(LineDataSet... dataSets) {
    this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    notifyDataChanged();
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public LineDataSet getDataSetByIndex(int index) {
    return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
  }

  /** Recomputes the value range after a data set's points changed. */
  public void notifyDataChanged() {
    yMin = Float.MAX_VALUE;
    yMax = -Float.MAX_VALUE;
    for (LineDataSet set : dataSets) {
      if (set.getEntryCount() == 0) continue;
      yMin = Math.min(yMin, set.getYMin());
      yMax = Math.max(yMax, set.getYMax());
    }
    if (yMin > yMax) {
      yMin = 0f;
      yMax = 0f;
    }
  }

  public float getYMin() {
    return yMin;
  }

  public float getYMax() {
    return yMax;
  }

  public int getEntryCount() {
    int n = 0;
    for (LineDataSet set : dataSets) n += set.getEntryCount();
    return n;
  }

  public int getValueTextColor() {
    return valueTextColor;
  }

  public void setValueTextColor(int color) {
    valueTextColor = color;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }

  public void setValueTextSize(float size) {
    valueTextSize = size;
  }

  public void setDrawValues(boolean enabled) {
    for (LineDataSet set : dataSets) set.setDrawValues(enabled);
  }
}

// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the points of
// one line and how the line is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
  public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

  private List<Entry> values;
  private final String label;
  private Mode mode = Mode.LINEAR;
  private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
  private int color = Color.rgb(140, 234, 255);
  private int circleColor = Color.rgb(140, 234, 255);
  private float lineWidth = 1f;
  private float cubicIntensity = 0.2f;
  private boolean drawFilled;
  private float circleRadius = 4f;
  private boolean drawCircleHole = true;
  private int fillAlpha = 85;
  private int fillColor = Color.rgb(140, 234, 255);
  private int highLightColor = Color.rgb(255, 187, 115);
  private boolean drawValues = true;
  private boolean drawHighlightIndicators = true;
  private boolean drawCircles = true;

  public LineDataSet(List<Entry> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public List<Entry> getValues() {
    return values;
  }

  public void setValues(List<Entry> values) {
    this.values = values == null ? new ArrayList<>() : values;
  }

  public int getEntryCount() {
    return values.size();
  }

  public Mode getMode() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public YAxis.AxisDependency getAxisDependency() {
    return axisDependency;
  }

  public void setAxisDependency(YAxis.AxisDependency dependency) {
    axisDependency = dependency;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getCircleColor() {
    return circleColor;
  }

  public void setCircleColor(int color) {
    circleColor = color;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float width) {
    lineWidth = width;
  }

  public float getCubicIntensity() {
    return cubicIntensity;
  }

  /**
   * No clamping here; MPAndroidChart keeps the cubic intensity between 0.05 and 1.
   */
  public void setCubicIntensity(float intensity) {
    cubicIntensity = intensity;
  }

  public boolean isDrawFilledEnabled() {
    return drawFilled;
  }

  public void setDrawFilled(boolean filled) {
    drawFilled = filled;
  }

  public float getCircleRadius() {
    return circleRadius;
  }

  public void setCircleRadius(float radius) {
    circleRadius = radius;
  }

  public boolean isDrawCircleHoleEnabled() {
    return drawCircleHole;
  }

  public void setDrawCircleHole(boolean enabled) {
    drawCircleHole = enabled;
  }

  public int getFillAlpha() {
    return fillAlpha;
  }

  public void setFillAlpha(int alpha) {
    fillAlpha = alpha;
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int color) {
    fillColor = color;
  }

  public int getHighLightColor() {
    return highLightColor;
  }

  public void setHighLightColor(int color) {
    highLightColor = color;
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public void setDrawHighlightIndicators(boolean enabled) {
    drawHighlightIndicators = enabled;
  }

  public boolean isDrawCirclesEnabled() {
    return drawCircles;
  }

  public void setDrawCircles(boolean enabled) {
    drawCircles = enabled;
  }

  /**
   * An empty set gives 0 here and in getYMax, where MPAndroidChart gives Float.MAX_VALUE and
   * -Float.MAX_VALUE.
   */
  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (Entry e : values) min = Math.min(min, e.getY());
    return values.isEmpty() ? 0f : min;
  }

  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (Entry e : values) max = Math.max(max, e.getY());
    return values.isEmpty() ? 0f : max;
  }

  public float getXMin() {
    // Takes the first entry's x, and getXMax the last one's, so they match MPAndroidChart's
    // smallest and largest x only when the entries are sorted by x.
    return values.isEmpty() ? 0f : values.get(0).getX();
  }

  public float getXMax() {
    return values.isEmpty() ? 0f : values.get(values.size() - 1).getX();
  }
}

// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a line chart
// view that holds its data, axes, legend and marker, and draws the lines, the left axis labels
// and the x labels through the axes' formatters (or its no-data text while it has no data).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private LineData data;
  private MarkerView marker;
  private String noDataText = "No chart data available.";
  private int noDataTextColor = Color.rgb(247, 189, 51);
  private boolean touchEnabled = true;
  private boolean scaleEnabled = true;
  private boolean pinchZoom;
  private boolean drawGridBackground;
  private float dragDecelerationFrictionCoef = 0.9f;
  private boolean highlightPerDragEnabled = true;
  private boolean highlightPerTapEnabled = true;
  private float extraLeftOffset;
  private float extraRightOffset;
  private float extraBottomOffset;
  private float visibleXRangeMaximum = Float.MAX_VALUE;

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LineChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public LineData getData() {
    return data;
  }

  public void setData(LineData data) {
    this.data = data;
    invalidate();
  }

  /** Redraws after the data's points changed. */
  public void notifyDataSetChanged() {
    if (data != null) data.notifyDataChanged();
    invalidate();
  }

  public MarkerView getMarker() {
    return marker;
  }

  /**
   * The marker is only stored; MPAndroidChart draws it over a highlighted value, but this stub
   * never draws it and highlights nothing.
   */
  public void setMarker(MarkerView marker) {
    this.marker = marker;
  }

  public String getNoDataText() {
    return noDataText;
  }

  public void setNoDataText(String text) {
    noDataText = text;
  }

  public void setNoDataTextColor(int color) {
    noDataTextColor = color;
  }

  /**
   * Touch, scale, pinch, friction and highlight settings are only stored here: the stub handles no
   * touch, while the library's chart drags, zooms and highlights according to them.
   */
  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  public void setDragDecelerationFrictionCoef(float coef) {
    dragDecelerationFrictionCoef = coef;
  }

  public void setScaleEnabled(boolean enabled) {
    scaleEnabled = enabled;
  }

  public void setPinchZoom(boolean enabled) {
    pinchZoom = enabled;
  }

  public void setDrawGridBackground(boolean enabled) {
    drawGridBackground = enabled;
  }

  /** The stand-in draws at once; the duration is not animated. */
  public void animateX(int durationMillis) {
    invalidate();
  }

  public boolean isHighlightPerDragEnabled() {
    return highlightPerDragEnabled;
  }

  public void setHighlightPerDragEnabled(boolean enabled) {
    highlightPerDragEnabled = enabled;
  }

  public boolean isHighlightPerTapEnabled() {
    return highlightPerTapEnabled;
  }

  public void setHighlightPerTapEnabled(boolean enabled) {
    highlightPerTapEnabled = enabled;
  }

  public float getExtraLeftOffset() {
    return extraLeftOffset;
  }

  public void setExtraLeftOffset(float dp) {
    extraLeftOffset = dp;
  }

  public float getExtraRightOffset() {
    return extraRightOffset;
  }

  public void setExtraRightOffset(float dp) {
    extraRightOffset = dp;
  }

  public float getExtraBottomOffset() {
    return extraBottomOffset;
  }

  public void setExtraBottomOffset(float dp) {
    extraBottomOffset = dp;
  }

  /** At most maxXRange x units are shown at once (this stand-in shows them all when fewer). */
  public void setVisibleXRange(float maxXRange, float minXRange) {
    visibleXRangeMaximum = maxXRange;
    invalidate();
  }

  public float getVisibleXRangeMaximum() {
    return visibleXRangeMaximum;
  }

  private float dp(float v) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
  }

  private float sp(float v) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
  }

  /**
   * Unlike the library, this never draws the description, the legend, the right axis or the value
   * labels, and it places the x labels below the plot, although the library's x axis defaults to
   * the top.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null || data.getEntryCount() == 0) {
      paint.setColor(noDataTextColor);
      paint.setTextSize(sp(12));
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
      return;
    }
    float left = getPaddingLeft() + dp(extraLeftOffset) + dp(40);
    float right = getWidth() - getPaddingRight() - dp(extraRightOffset);
    float top = getPaddingTop() + dp(10);
    float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - sp(xAxis.getTextSize());
    float yMin = axisLeft.hasAxisMinimum() ? axisLeft.getAxisMinimum() : data.getYMin();
    float yMax = Math.max(data.getYMax(), yMin + 1f);
    LineDataSet first = data.getDataSetByIndex(0);
    float xMin = first.getXMin();
    float xMax = Math.max(first.getXMax(), xMin + 1f);

    paint.setTextSize(sp(axisLeft.getTextSize()));
    paint.setTextAlign(Paint.Align.RIGHT);
    // Labels are always spread evenly from yMin to yMax, as the library does only when the count
    // is forced; unforced, the library picks rounded steps instead.
    int yLabels = Math.max(2, axisLeft.getLabelCount());
    for (int i = 0; i < yLabels; i++) {
      float value = yMin + (yMax - yMin) * i / (yLabels - 1);
      float y = bottom - (bottom - top) * i / (yLabels - 1);
      if (axisLeft.isDrawGridLinesEnabled()) {
        paint.setColor(axisLeft.getGridColor());
        canvas.drawLine(left, y, right, y, paint);
      }
      paint.setColor(axisLeft.getTextColor());
      canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left - dp(4), y, paint);
    }

    paint.setTextSize(sp(xAxis.getTextSize()));
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(xAxis.getTextColor());
    int xLabels = Math.max(2, xAxis.getLabelCount());
    for (int i = 0; i < xLabels; i++) {
      float value = xMin + (xMax - xMin) * i / (xLabels - 1);
      float x = left + (right - left) * (value - xMin) / (xMax - xMin);
      canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, bottom + sp(xAxis.getTextSize()), paint);
    }

    for (int s = 0; s < data.getDataSetCount(); s++) {
      LineDataSet set = data.getDataSetByIndex(s);
      Path path = new Path();
      boolean started = false;
      for (Entry e : set.getValues()) {
        float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
        float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
        if (started) path.lineTo(x, y); else path.moveTo(x, y);
        started = true;
      }
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(dp(set.getLineWidth()));
      paint.setColor(set.getColor());
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      if (set.isDrawCirclesEnabled()) {
        paint.setColor(set.getCircleColor());
        for (Entry e : set.getValues()) {
          float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
          float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
          canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
        }
      }
    }
  }
}

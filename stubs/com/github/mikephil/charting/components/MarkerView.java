// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a view inflated
// from a layout that a chart shows over a highlighted point, after refreshContent has filled it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
  private LineChart chartView;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
    inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public LineChart getChartView() {
    return chartView;
  }

  public void setChartView(LineChart chart) {
    chartView = chart;
  }

  /** Fills the marker for the point e; subclasses set their texts here. */
  public void refreshContent(Entry e, Highlight highlight) {
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }
}

// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the line chart
// view, as far as the layouts need it (a View that inflates); the chart's members come with the
// screen that draws one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LineChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}

// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a vertical
// axis, and whether a line marks zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public enum AxisDependency { LEFT, RIGHT }

  private final AxisDependency side;
  private boolean drawZeroLine;

  public YAxis(AxisDependency side) {
    this.side = side;
  }

  public AxisDependency getAxisDependency() {
    return side;
  }

  public void setDrawZeroLine(boolean enabled) {
    drawZeroLine = enabled;
  }

  public boolean isDrawZeroLineEnabled() {
    return drawZeroLine;
  }
}

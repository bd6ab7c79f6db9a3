// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the point of a
// chart that a marker is shown for.
package com.github.mikephil.charting.highlight;

public class Highlight {
  private final float x;
  private final float y;

  public Highlight(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }
}

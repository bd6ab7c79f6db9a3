// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: the helper
// behind its views. It reads the corner, background and border attributes of stubs/res
// (styleable RView) and draws them as the view's background through one GradientDrawable.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.selrero.msdoctorassistant.R;

/**
 * Reads the view's background, border and corner attributes once, with the pressed and selected
 * colours falling back to the normal one and each corner falling back to corner_radius, and draws
 * them as one rectangular GradientDrawable set as the view's background. Every setter rebuilds and
 * sets a new drawable, so a view that has none of the checked attributes keeps its own background
 * until a setter runs. The state lists test pressed before selected, so pressed wins when both
 * hold.
 */
public class RBaseHelper<T extends View> {
  protected final T mView;

  private int backgroundNormal;
  private int backgroundPressed;
  private int backgroundSelected;
  private int borderWidthNormal;
  private int borderColorNormal;
  private int borderColorPressed;
  private int borderColorSelected;
  private float cornerTopLeft;
  private float cornerTopRight;
  private float cornerBottomLeft;
  private float cornerBottomRight;
  /** False until an attribute or a setter asks for the drawn background. */
  private boolean styled;

  public RBaseHelper(Context context, T view, AttributeSet attrs) {
    mView = view;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RView);
    for (int index : new int[] {R.styleable.RView_background_normal,
        R.styleable.RView_background_pressed, R.styleable.RView_background_selected,
        R.styleable.RView_border_width_normal, R.styleable.RView_border_color_normal,
        R.styleable.RView_corner_radius, R.styleable.RView_corner_radius_top_left,
        R.styleable.RView_corner_radius_top_right, R.styleable.RView_corner_radius_bottom_left,
        R.styleable.RView_corner_radius_bottom_right}) {
      styled |= a.hasValue(index);
    }
    backgroundNormal = a.getColor(R.styleable.RView_background_normal, 0);
    backgroundPressed = a.getColor(R.styleable.RView_background_pressed, backgroundNormal);
    backgroundSelected = a.getColor(R.styleable.RView_background_selected, backgroundNormal);
    borderWidthNormal = a.getDimensionPixelSize(R.styleable.RView_border_width_normal, 0);
    borderColorNormal = a.getColor(R.styleable.RView_border_color_normal, 0);
    borderColorPressed = a.getColor(R.styleable.RView_border_color_pressed, borderColorNormal);
    borderColorSelected = a.getColor(R.styleable.RView_border_color_selected, borderColorNormal);
    float radius = a.getDimension(R.styleable.RView_corner_radius, 0f);
    cornerTopLeft = a.getDimension(R.styleable.RView_corner_radius_top_left, radius);
    cornerTopRight = a.getDimension(R.styleable.RView_corner_radius_top_right, radius);
    cornerBottomLeft = a.getDimension(R.styleable.RView_corner_radius_bottom_left, radius);
    cornerBottomRight = a.getDimension(R.styleable.RView_corner_radius_bottom_right, radius);
    a.recycle();
    if (styled) {
      applyBackground();
    }
  }

  public void setBackgroundColorNormal(int color) {
    boolean pressedFollows = backgroundPressed == backgroundNormal;
    boolean selectedFollows = backgroundSelected == backgroundNormal;
    backgroundNormal = color;
    if (pressedFollows) {
      backgroundPressed = color;
    }
    if (selectedFollows) {
      backgroundSelected = color;
    }
    applyBackground();
  }

  public void setBorderWidthNormal(int width) {
    borderWidthNormal = width;
    applyBackground();
  }

  public void setCornerRadius(float radius) {
    cornerTopLeft = radius;
    cornerTopRight = radius;
    cornerBottomLeft = radius;
    cornerBottomRight = radius;
    applyBackground();
  }

  public void setCornerRadiusTopLeft(float radius) {
    cornerTopLeft = radius;
    applyBackground();
  }

  public void setCornerRadiusTopRight(float radius) {
    cornerTopRight = radius;
    applyBackground();
  }

  public void setCornerRadiusBottomLeft(float radius) {
    cornerBottomLeft = radius;
    applyBackground();
  }

  public void setCornerRadiusBottomRight(float radius) {
    cornerBottomRight = radius;
    applyBackground();
  }

  /** The largest of the four corner radii, in pixels. */
  public float getCornerRadius() {
    return Math.max(Math.max(cornerTopLeft, cornerTopRight),
        Math.max(cornerBottomLeft, cornerBottomRight));
  }

  static ColorStateList states(int normal, int pressed, int selected) {
    return new ColorStateList(
        new int[][] {
            {android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
        new int[] {pressed, selected, normal});
  }

  private void applyBackground() {
    styled = true;
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setColor(states(backgroundNormal, backgroundPressed, backgroundSelected));
    if (borderWidthNormal > 0) {
      drawable.setStroke(borderWidthNormal,
          states(borderColorNormal, borderColorPressed, borderColorSelected));
    }
    drawable.setCornerRadii(new float[] {cornerTopLeft, cornerTopLeft, cornerTopRight,
        cornerTopRight, cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
    mView.setBackground(drawable);
  }
}

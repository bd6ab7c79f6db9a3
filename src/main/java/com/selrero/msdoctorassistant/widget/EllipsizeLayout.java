package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal row whose first ellipsizing TextView gives up width so that the children after it
 * (a title, a tag) stay whole: when the row is too narrow, that text is cut with an ellipsis
 * instead of pushing the others out.
 */
public class EllipsizeLayout extends LinearLayout {

  public EllipsizeLayout(Context context) {
    super(context);
  }

  public EllipsizeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (getOrientation() != HORIZONTAL
        || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      return;
    }
    int room = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    TextView shrinking = null;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE && child instanceof TextView
          && ((TextView) child).getEllipsize() != null) {
        shrinking = (TextView) child;
        break;
      }
    }
    if (shrinking == null) {
      return;
    }
    // The children after a long text were squeezed by the first pass: each is measured again at
    // its own width, and the text gets what they leave.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      room -= lp.leftMargin + lp.rightMargin;
      if (child != shrinking) {
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        room -= child.getMeasuredWidth();
      }
    }
    if (shrinking.getMeasuredWidth() <= Math.max(room, 0)) {
      return;
    }
    LayoutParams lp = (LayoutParams) shrinking.getLayoutParams();
    int heightSpec = getChildMeasureSpec(heightMeasureSpec,
        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
    shrinking.measure(MeasureSpec.makeMeasureSpec(Math.max(room, 0), MeasureSpec.EXACTLY),
        heightSpec);
  }
}

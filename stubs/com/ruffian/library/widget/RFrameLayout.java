// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: a FrameLayout that
// draws the corner, background and border attributes of styleable RView through its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RFrameLayout extends FrameLayout implements RHelper<RBaseHelper<FrameLayout>> {
  private final RBaseHelper<FrameLayout> helper;

  public RFrameLayout(Context context) {
    this(context, null);
  }

  public RFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RBaseHelper<>(context, this, attrs);
  }

  @Override
  public RBaseHelper<FrameLayout> getHelper() {
    return helper;
  }
}

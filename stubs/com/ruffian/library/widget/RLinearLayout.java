// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: a LinearLayout that
// draws the corner, background and border attributes of styleable RView through its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RLinearLayout extends LinearLayout implements RHelper<RBaseHelper<LinearLayout>> {
  private final RBaseHelper<LinearLayout> helper;

  public RLinearLayout(Context context) {
    this(context, null);
  }

  public RLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RBaseHelper<>(context, this, attrs);
  }

  @Override
  public RBaseHelper<LinearLayout> getHelper() {
    return helper;
  }
}

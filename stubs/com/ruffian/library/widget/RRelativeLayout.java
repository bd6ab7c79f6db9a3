// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: a RelativeLayout that
// draws the corner, background and border attributes of styleable RView through its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RRelativeLayout extends RelativeLayout implements RHelper<RBaseHelper<RelativeLayout>> {
  private final RBaseHelper<RelativeLayout> helper;

  public RRelativeLayout(Context context) {
    this(context, null);
  }

  public RRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RBaseHelper<>(context, this, attrs);
  }

  @Override
  public RBaseHelper<RelativeLayout> getHelper() {
    return helper;
  }
}

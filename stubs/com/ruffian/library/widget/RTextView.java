// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: a TextView
// that draws the corner, background, border and text colour attributes of styleable RView
// through its helper.
package com.ruffian.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

@SuppressLint("AppCompatCustomView")
public class RTextView extends TextView implements RHelper<RTextViewHelper> {
  private final RTextViewHelper helper;

  public RTextView(Context context) {
    this(context, null);
  }

  public RTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RTextViewHelper(context, this, attrs);
  }

  @Override
  public RTextViewHelper getHelper() {
    return helper;
  }
}

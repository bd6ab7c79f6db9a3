// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: an EditText
// that draws the corner, background, border and text colour attributes of styleable RView
// through its helper.
package com.ruffian.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

@SuppressLint("AppCompatCustomView")
public class REditText extends EditText implements RHelper<RTextViewHelper> {
  private final RTextViewHelper helper;

  public REditText(Context context) {
    this(context, null);
  }

  public REditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RTextViewHelper(context, this, attrs);
  }

  @Override
  public RTextViewHelper getHelper() {
    return helper;
  }
}

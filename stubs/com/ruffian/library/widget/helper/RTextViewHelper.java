// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: the helper of
// its text views. Besides the background of RBaseHelper it applies the text colours
// (text_color_normal/pressed/selected of styleable RView) as one ColorStateList.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

public class RTextViewHelper extends RBaseHelper<TextView> {
  public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
    super(context, view, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RView);
    if (a.hasValue(R.styleable.RView_text_color_normal)) {
      int normal = a.getColor(R.styleable.RView_text_color_normal, 0);
      int pressed = a.getColor(R.styleable.RView_text_color_pressed, normal);
      int selected = a.getColor(R.styleable.RView_text_color_selected, normal);
      view.setTextColor(states(normal, pressed, selected));
    }
    a.recycle();
  }
}

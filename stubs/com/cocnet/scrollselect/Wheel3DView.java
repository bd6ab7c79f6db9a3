// Stand-in for the wheel picker library's Wheel3DView (com.cocnet.scrollselect; no registry serves
// the library): the flat WheelView below, which the date-choice layout inflates three times.
package com.cocnet.scrollselect;

import android.content.Context;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {
  public Wheel3DView(Context context) {
    super(context);
  }

  public Wheel3DView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

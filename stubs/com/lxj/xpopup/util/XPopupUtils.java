// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: screen
// measures for placing popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
  /** The width of the app's window, in pixels. */
  public static int getAppWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}

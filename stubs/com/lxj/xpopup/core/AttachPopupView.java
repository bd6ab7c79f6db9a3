// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: a popup shown
// under the view it is attached to (XPopup.Builder.atView).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
  public AttachPopupView(Context context) {
    super(context);
  }
}

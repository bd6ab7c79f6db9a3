// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: the builder
// that sets a popup's anchor, width, position and shadow before it is shown.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
  public static class Builder {
    private final Context context;
    private View atView;
    private int width = -1;
    private boolean shadowBg = true;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder hasShadowBg(boolean shadowBg) {
      this.shadowBg = shadowBg;
      return this;
    }

    public Builder hasStatusBarShadow(boolean shadow) {
      return this;
    }

    public Builder atView(View view) {
      this.atView = view;
      return this;
    }

    /** Only Bottom is drawn: the popup shows under its anchor. */
    public Builder popupPosition(PopupPosition position) {
      return this;
    }

    public Builder popupWidth(int width) {
      this.width = width;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popup) {
      popup.setUp(atView, width, shadowBg);
      return popup;
    }
  }
}

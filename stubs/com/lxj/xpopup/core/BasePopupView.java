// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: a popup whose
// content (getImplLayoutId) shows in a PopupWindow; onCreate runs once the content is inflated,
// onDismiss when the popup closes.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
  PopupWindow window;
  View anchor;
  int width = ViewGroup.LayoutParams.MATCH_PARENT;
  boolean shadowBg = true;
  private View implView;

  public BasePopupView(Context context) {
    super(context);
  }

  protected abstract int getImplLayoutId();

  protected void onCreate() {
  }

  protected void onDismiss() {
  }

  protected PopupAnimator getPopupAnimator() {
    return null;
  }

  /** Set by XPopup.Builder.asCustom. */
  public void setUp(View anchor, int width, boolean shadowBg) {
    this.anchor = anchor;
    this.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
    this.shadowBg = shadowBg;
  }

  public View getPopupImplView() {
    return implView;
  }

  public BasePopupView show() {
    if (implView == null) {
      implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
      addView(implView);
      onCreate();
    }
    window = new PopupWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    window.setBackgroundDrawable(new ColorDrawable(shadowBg ? 0x66000000 : Color.TRANSPARENT));
    window.setOutsideTouchable(true);
    window.setOnDismissListener(this::onDismiss);
    if (anchor != null) {
      window.showAsDropDown(anchor);
    } else {
      window.showAtLocation(((android.app.Activity) getContext()).getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
    }
    PopupAnimator animator = getPopupAnimator();
    if (animator != null) {
      animator.animateShow();
    }
    return this;
  }

  public boolean isShow() {
    return window != null && window.isShowing();
  }

  public void dismiss() {
    if (window != null && window.isShowing()) {
      PopupAnimator animator = getPopupAnimator();
      if (animator != null) {
        animator.animateDismiss();
      }
      // The window closes at once, so the dismiss animation started just above is not seen; XPopup
      // waits for that animation before it removes the popup.
      window.dismiss();
    }
  }
}

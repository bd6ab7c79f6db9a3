// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: animates a
// popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
  public final View targetView;
  public final PopupAnimation popupAnimation;

  public PopupAnimator(View target, PopupAnimation popupAnimation) {
    this.targetView = target;
    this.popupAnimation = popupAnimation;
  }

  public abstract void animateShow();

  public abstract void animateDismiss();
}

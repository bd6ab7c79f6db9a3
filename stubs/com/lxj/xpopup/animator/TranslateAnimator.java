// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: slides a
// popup's content in from its top or bottom edge and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
  private static final long DURATION = 250;

  public TranslateAnimator(View target, PopupAnimation popupAnimation) {
    super(target, popupAnimation);
  }

  private float hidden() {
    int height = targetView.getMeasuredHeight();
    return popupAnimation == PopupAnimation.TranslateFromTop ? -height : height;
  }

  @Override
  public void animateShow() {
    targetView.setTranslationY(hidden());
    targetView.animate().translationY(0).setDuration(DURATION).start();
  }

  @Override
  public void animateDismiss() {
    targetView.animate().translationY(hidden()).setDuration(DURATION).start();
  }
}

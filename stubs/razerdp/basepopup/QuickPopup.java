// Stand-in for BasePopup (razerdp), which no registry here serves: a popup window that shows a
// layout below an anchor view over a dimmed screen, wired as its QuickPopupConfig says.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QuickPopup extends PopupWindow {
  private final View content;
  private final QuickPopupConfig config;
  private boolean dismissing;

  QuickPopup(Context context, int layoutId, QuickPopupConfig config) {
    super(context);
    this.config = config;
    // The window covers the screen so its background dims what lies behind the content.
    FrameLayout frame = new FrameLayout(context);
    frame.setBackground(new ColorDrawable(config.backgroundColor));
    content = LayoutInflater.from(context).inflate(layoutId, frame, false);
    frame.addView(content);
    frame.setOnClickListener(v -> dismiss());
    setContentView(frame);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setBackgroundDrawable(new ColorDrawable(0));
    setFocusable(true);
    setOutsideTouchable(true);
    for (int i = 0; i < config.clicks.size(); i++) {
      int id = config.clicks.keyAt(i);
      QuickPopupConfig.ClickEntry entry = config.clicks.valueAt(i);
      View target = content.findViewById(id);
      if (target != null) {
        target.setOnClickListener(v -> {
          if (entry.listener != null) entry.listener.onClick(v);
          if (entry.dismissAfter) dismiss();
        });
      }
    }
  }

  /** Plays the dismiss animation, if there is one, before the window closes. */
  @Override
  public void dismiss() {
    if (config.dismissAnimation == null || dismissing || !isShowing()) {
      super.dismiss();
      return;
    }
    dismissing = true;
    config.dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {}
      @Override public void onAnimationRepeat(Animation animation) {}
      @Override public void onAnimationEnd(Animation animation) {
        QuickPopup.super.dismiss();
        dismissing = false;
      }
    });
    content.startAnimation(config.dismissAnimation);
  }

  /** Shows the content right below the anchor, moved down by the config's offsetY. */
  public void showPopupWindow(View anchor) {
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
    params.gravity = Gravity.TOP | Gravity.START;
    params.leftMargin = location[0];
    params.topMargin = location[1] + anchor.getHeight() + config.offsetY;
    content.setLayoutParams(params);
    showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    if (config.showAnimation != null) content.startAnimation(config.showAnimation);
  }
}

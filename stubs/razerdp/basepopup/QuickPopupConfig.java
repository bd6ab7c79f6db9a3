// Stand-in for BasePopup (razerdp), which no registry here serves: what a quick popup shows with:
// its animations, the colour that dims the screen behind it, its vertical offset from the anchor
// and the click handlers of views in its content.
package razerdp.basepopup;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;

public class QuickPopupConfig {
  Animation showAnimation;
  Animation dismissAnimation;
  int backgroundColor = Color.parseColor("#8f000000");
  int offsetY;
  final SparseArray<ClickEntry> clicks = new SparseArray<>();

  static final class ClickEntry {
    final View.OnClickListener listener;
    final boolean dismissAfter;

    ClickEntry(View.OnClickListener listener, boolean dismissAfter) {
      this.listener = listener;
      this.dismissAfter = dismissAfter;
    }
  }

  public QuickPopupConfig withShowAnimation(Animation animation) {
    showAnimation = animation;
    return this;
  }

  public QuickPopupConfig withDismissAnimation(Animation animation) {
    dismissAnimation = animation;
    return this;
  }

  public QuickPopupConfig backgroundColor(int color) {
    backgroundColor = color;
    return this;
  }

  public QuickPopupConfig offsetY(int offset) {
    offsetY = offset;
    return this;
  }

  /** Runs listener when the view with viewId is clicked, then closes the popup if dismiss. */
  public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismiss) {
    clicks.put(viewId, new ClickEntry(listener, dismiss));
    return this;
  }
}

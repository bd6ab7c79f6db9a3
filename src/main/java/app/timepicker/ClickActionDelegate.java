/*
 * Adds a click accessibility action to the view it is set on. The action's label comes from a
 * string resource.
 */
package app.timepicker;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** A delegate used to inject {@link AccessibilityActionCompat} to a view. */
public class ClickActionDelegate extends AccessibilityDelegateCompat {

  private final AccessibilityActionCompat accessibilityAction;

  public ClickActionDelegate(Context context, int labelResId) {
    // The label string is resolved once here and kept in the action.
    accessibilityAction = new AccessibilityActionCompat(
        AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(labelResId));
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // Calling super first keeps the default node info; the click action is added on top of it.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(accessibilityAction);
  }
}

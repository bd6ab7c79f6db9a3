// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the child
// look-up that the project's hand-written bindings use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
  private ViewBindings() {
  }

  /** Finds a view with the given id below the root, not the root itself; null when none. */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      T found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}

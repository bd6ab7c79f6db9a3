/*
 * Wraps the inflated bind-drugstore host layout with only its root, a FrameLayout, and no child
 * references. inflate builds the tree, and bind checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.selrero.msdoctorassistant.R;

/**
 * The root of the bind-drugstore host (activity_broker_bind_drugstore); its NavHostFragment is found by id.
 */
public final class ActivityBrokerBindDrugstoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBrokerBindDrugstoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokerBindDrugstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokerBindDrugstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_broker_bind_drugstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokerBindDrugstoreBinding bind(@NonNull View rootView) {
    // No children are looked up here, so a null root is the only failure besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException.
    return new ActivityBrokerBindDrugstoreBinding((FrameLayout) rootView);
  }
}

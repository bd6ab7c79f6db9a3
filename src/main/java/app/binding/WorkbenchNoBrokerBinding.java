/*
 * Wraps the item_dev_manager_workbench_no_broker layout: a FrameLayout root with one RFrameLayout
 * child under rfl_call. inflate builds the tree and calls bind. bind needs only a single lookup,
 * so it throws directly instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ruffian.library.widget.RFrameLayout;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkbenchNoBrokerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout callLayout;

  private WorkbenchNoBrokerBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout callLayout) {
    this.rootView = rootView;
    this.callLayout = callLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchNoBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbenchNoBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dev_manager_workbench_no_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbenchNoBrokerBinding bind(@NonNull View rootView) {
    int id = R.id.rfl_call;
    RFrameLayout callLayout = (RFrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (callLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a FrameLayout; any other root type throws ClassCastException here,
    // after the child was found.
    return new WorkbenchNoBrokerBinding((FrameLayout) rootView, callLayout);
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ruffian.library.widget.RFrameLayout;
import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the no-broker workbench item. callLayout is the only child looked up.
 */
public final class WorkbenchNoBrokerBinding implements c_2 {
  @b0_2
  private final FrameLayout rootView;

  @b0_2
  public final RFrameLayout callLayout;

  private WorkbenchNoBrokerBinding(@b0_2 FrameLayout rootView,
      @b0_2 RFrameLayout callLayout) {
    this.rootView = rootView;
    this.callLayout = callLayout;
  }

  @Override
  @b0_2
  public FrameLayout d() {
    return rootView;
  }

  @b0_2
  public static WorkbenchNoBrokerBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static WorkbenchNoBrokerBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and bound. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dev_manager_workbench_no_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static WorkbenchNoBrokerBinding bind(@b0_2 View rootView) {
    // With a single lookup there is no labelled block. The check and the throw sit together.
    int id = R.ViewIds.rfl_call;
    RFrameLayout callLayout = (RFrameLayout) d_2.a(rootView, id);
    if (callLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new WorkbenchNoBrokerBinding((FrameLayout) rootView, callLayout);
  }
}

/*
 * Wraps R.layout.fragment_dev_manger_workbench, whose root must be a RelativeLayout. It exposes a
 * title bar, a RecyclerView and the SmartRefreshLayout around it. The title bar is an included
 * layout. bind finds its root as a plain View and hands it to LayoutTitleBarBlueBinding.bind, so
 * callers reach its children through a nested binding. The flow runs inflate, then bind, then a
 * check that each of the three ids is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

public final class FragmentDevMangerWorkbenchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view. Its views are reached as layoutTitleBar and then the
   * nested field.
   */
  @NonNull
  public final LayoutTitleBarBlueBinding layoutTitleBar;

  @NonNull
  public final RecyclerView rvDevManagerWorkbench;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentDevMangerWorkbenchBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBlueBinding layoutTitleBar,
      @NonNull RecyclerView rvDevManagerWorkbench,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.rvDevManagerWorkbench = rvDevManagerWorkbench;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMangerWorkbenchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevMangerWorkbenchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_manger_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevMangerWorkbenchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      // The included layout's root is found by the id given where it is included here, so that id
      // must stay on the include.
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so the nested bind's own checks happen first.
      LayoutTitleBarBlueBinding binding_layoutTitleBar = LayoutTitleBarBlueBinding.bind(layoutTitleBar);

      id = R.id.rv_dev_manager_workbench;
      RecyclerView rvDevManagerWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (rvDevManagerWorkbench == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Stores the nested binding in place of the raw view found for the title bar.
      return new FragmentDevMangerWorkbenchBinding((RelativeLayout) rootView, binding_layoutTitleBar,
          rvDevManagerWorkbench, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of activity_doctor_todo_item: a title bar, a SmartRefreshLayout,
 * a RecyclerView and an empty view. inflate builds the layout and hands its root to bind. bind
 * finds the four ids in order, wraps the two included layouts in LayoutTitleBarBinding and
 * LayoutEmptyViewBinding, and passes everything to the private constructor. A missing id stops the
 * lookup and raises a NullPointerException that names it.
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

/**
 * Binding for activity_doctor_todo_item: the title bar and the empty view are included layouts with
 * their own bindings.
 */
public final class ActivityDoctorTodoItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  /**
   * Private, so instances come only from bind after every argument has been checked against null.
   */
  private ActivityDoctorTodoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayoutEmptyViewBinding layoutEmptyView) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutEmptyView = layoutEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards, so the returned binding's root is
    // the layout's own root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doctor_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorTodoItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set: if refresh_layout and layout_empty_view
    // are both absent, id is R.id.refresh_layout at the break, so only that one is reported.
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBarView == null) {
        break missingId;
      }
      // The included title bar is kept only as its binding; the raw view is used for nothing but
      // this bind call.
      LayoutTitleBarBinding layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBarView);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      View layoutEmptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyViewView == null) {
        break missingId;
      }
      // The same holds for the empty view: the field stores this binding, and the view found under
      // R.id.layout_empty_view is reached through it.
      LayoutEmptyViewBinding layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyViewView);

      // Casting assumes the layout's root is a RelativeLayout; any other root class raises
      // ClassCastException here.
      return new ActivityDoctorTodoItemBinding((RelativeLayout) rootView, layoutTitleBar,
          refreshLayout, recyclerView, layoutEmptyView);
    }
    // The int id is turned into its resource name so the message shows which view is missing
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

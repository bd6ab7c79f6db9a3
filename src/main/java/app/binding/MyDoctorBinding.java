/*
 * Gives typed access to the fragment_broker_my_doctor layout, whose root must be a RelativeLayout.
 * Both inflate methods inflate that layout and pass the root to bind. bind resolves eleven ids in
 * a fixed order: nine are stored as views, and the two includes are wrapped in nested
 * LayoutEmptyViewBinding and LayoutTitleBarBinding objects. The first id that is not found stops
 * the process with a NullPointerException that names it, so every field of a constructed instance
 * is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

public final class MyDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the layout_empty_view include; its inner views are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RLinearLayout searchLayout;

  /**
   * Also a nested binding; this class stores the object that LayoutTitleBarBinding.bind returns,
   * not the included view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bindingDoctorNum;

  @NonNull
  public final TextView notPassText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView waitCertifiedText;

  @NonNull
  public final TextView waitCheckText;

  /**
   * Only bind calls this constructor, and only after every lookup and both nested binds have
   * succeeded.
   */
  private MyDoctorBinding(@NonNull RelativeLayout rootView, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LinearLayout headLayout, @NonNull RLinearLayout searchLayout,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView bindingDoctorNum,
      @NonNull TextView notPassText, @NonNull TextView selectText,
      @NonNull TextView waitCertifiedText, @NonNull TextView waitCheckText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headLayout = headLayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.bindingDoctorNum = bindingDoctorNum;
    this.notPassText = notPassText;
    this.selectText = selectText;
    this.waitCertifiedText = waitCertifiedText;
    this.waitCheckText = waitCheckText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is created detached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the root itself; when attachToParent is true,
    // the next step adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broker_my_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDoctorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if only tv_wait_check is missing, the first ten ids resolve, both nested binds run,
    // and the message names tv_wait_check.
    missingId: {
      // For an include, only its root is checked here. Its children are left to
      // LayoutEmptyViewBinding.bind, which runs before any later lookup, so a failure inside it comes
      // first.
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding emptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layout_head;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The title bar include is the second nested bind; a failure inside it can surface only
      // after the empty view, head layout and search layout have all been found.
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is checked after the recycler view, so if both are missing, the error
      // names recycler_view.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_binding_doctor_num;
      TextView bindingDoctorNum = ViewBindings.findChildViewById(rootView, id);
      if (bindingDoctorNum == null) {
        break missingId;
      }

      id = R.id.tv_not_pass;
      TextView notPassText = ViewBindings.findChildViewById(rootView, id);
      if (notPassText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tv_wait_certified;
      TextView waitCertifiedText = ViewBindings.findChildViewById(rootView, id);
      if (waitCertifiedText == null) {
        break missingId;
      }

      id = R.id.tv_wait_check;
      TextView waitCheckText = ViewBindings.findChildViewById(rootView, id);
      if (waitCheckText == null) {
        break missingId;
      }

      // The root cast comes last; a layout whose top view is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-id message.
      return new MyDoctorBinding((RelativeLayout) rootView, emptyView, headLayout, searchLayout,
          titleBar, recyclerView, refreshLayout, bindingDoctorNum, notPassText, selectText,
          waitCertifiedText, waitCheckText);
    }
    // getResourceName maps the leftover int id to a name such as package:id/tv_wait_check, which
    // becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

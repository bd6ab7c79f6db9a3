/*
 * Binds the fragment_dev_manger_my_broker layout: a RelativeLayout root holding an included empty
 * view, an included title bar, a count text, a RecyclerView and a SmartRefreshLayout. inflate
 * produces the tree, and bind walks the five ids in order. bind turns the two included layouts
 * into their own binding objects through their bind methods. The first missing id breaks out of
 * the labeled block to one shared throw, so callers get either a fully populated binding or an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyBrokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty-view layout, built from the view found under
   * layout_empty_view.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView managerMyBrokerNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MyBrokerBinding(@NonNull RelativeLayout rootView, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView managerMyBrokerNum,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.managerMyBrokerNum = managerMyBrokerNum;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // adding to it happens in the next step.
    View root = inflater.inflate(R.layout.fragment_dev_manger_my_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBrokerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing children, in which case the later ids in this
      // method are never checked.
      LayoutEmptyViewBinding emptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.manger_my_broker_tv_num;
      TextView managerMyBrokerNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (managerMyBrokerNum == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new MyBrokerBinding((RelativeLayout) rootView, emptyView, titleBar, managerMyBrokerNum,
          recyclerView, smartRefreshLayout);
    }
    // Example: if manger_my_broker_tv_num is absent, the two includes are bound, the break fires,
    // and the message names that id. recycler_view and smart_refresh_layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

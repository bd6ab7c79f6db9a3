/*
 * Gives the pharmacy list screen typed references to its views, with the included empty view
 * wrapped in its own binding. The inflate overloads build the tree and pass its root to bind. bind
 * finds nine children in order and builds the nested binding as soon as the include is found. It
 * creates the outer binding only when every lookup succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the stores a doctor can add or change to (activity_broker_bind_pharmacy_list).
 */
public final class ActivityBrokerBindPharmacyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Holds the include's binding rather than its root view.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed TextView, so any TextView subclass with this id is accepted.
   */
  @NonNull
  public final TextView rtvAddBindPharmacy;

  /**
   * Plain View type, so the view with this id may be of any class.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvReplacedPharmacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with every argument already known to be non-null.
   */
  private ActivityBrokerBindPharmacyListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomLayout, @NonNull EmptyViewBinding emptyLayout, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rtvAddBindPharmacy, @NonNull View statusBarView, @NonNull TextView tvReplacedPharmacy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rtvAddBindPharmacy = rtvAddBindPharmacy;
    this.statusBarView = statusBarView;
    this.tvReplacedPharmacy = tvReplacedPharmacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokerBindPharmacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokerBindPharmacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_broker_bind_pharmacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityBrokerBindPharmacyListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The include is checked second, so a missing empty layout is reported before any of the
      // later views are looked up.
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built at once, so the nested binding exists before ivBack and the rest are checked; if a
      // later lookup fails, it is simply dropped.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rtv_add_bind_pharmacy;
      TextView rtvAddBindPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddBindPharmacy == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_replaced_pharmacy;
      TextView tvReplacedPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityBrokerBindPharmacyListBinding((RelativeLayout) rootView, bottomLayout, binding_emptyLayout, ivBack, recyclerView, refreshLayout, rtvAddBindPharmacy, statusBarView, tvReplacedPharmacy, tvTitle);
    }
    // For example, a missing tv_replaced_pharmacy yields a message ending in
    // id/tv_replaced_pharmacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

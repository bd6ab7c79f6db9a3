/*
 * Gives typed access to the views of the fragment_bind_drug_store layout, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id and hands the whole set to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. Views are read once, when the object is built, so
 * every field keeps pointing at the same view instance for as long as that tree lives. If any
 * required child is absent, bind throws rather than return a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBindDrugStoreBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; it is the rootView that was passed to
   * bind, not a view looked up by id.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final ImageView ivTitleBarRightIcon;

  /**
   * Holds a nested binding rather than a raw View: bind finds the view under layout_empty_view and
   * wraps it with LayoutEmptyViewBinding.bind, so that subtree's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBindNum;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentBindDrugStoreBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivTitleBarLeftIcon, @NonNull ImageView ivTitleBarRightIcon,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull RelativeLayout layoutTitleBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLocation,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvBindNum,
      @NonNull TextView tvCity, @NonNull TextView tvTitleBarTitle, @NonNull View viewLine) {
    this.root = root;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.ivTitleBarRightIcon = ivTitleBarRightIcon;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTitleBar = layoutTitleBar;
    this.recyclerView = recyclerView;
    this.rlLocation = rlLocation;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBindNum = tvBindNum;
    this.tvCity = tvCity;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no container layout params are applied to the root and nothing is
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBindDrugStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDrugStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is still used to build that root's layout params.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.fragment_bind_drug_store, parent, false);
    // Attaching is done by hand after inflating, so when attachToParent is true the parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it only searches the tree it is given, so the tree must come from
   * this layout or the lookups below fail.
   */
  @NonNull
  public static FragmentBindDrugStoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps to the shared error path below with id still set to the id that was
    // not found. The lookups run in a fixed order, so only the first absent view is named even
    // when several are missing.
    missingId: {
      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right_icon;
      ImageView ivTitleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups; if one
      // of those later lookups fails, this nested object is simply dropped.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_num;
      TextView tvBindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNum == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView is cast here, after the child
      // checks, so a missing child is reported before a root of the wrong type could raise
      // ClassCastException.
      return new FragmentBindDrugStoreBinding((RelativeLayout) rootView, ivTitleBarLeftIcon,
          ivTitleBarRightIcon, binding_layoutEmptyView, layoutTitleBar, recyclerView, rlLocation,
          smartRefreshLayout, tvBindNum, tvCity, tvTitleBarTitle, viewLine);
    }
    // getResourceName turns the int id into its qualified name; for example, a missing tv_city
    // gives a message ending in id/tv_city rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_bind_drug_store_city layout, including a
 * WaveSideBar found under the sidebar id. The inflate overloads create the tree and then delegate
 * to bind. bind checks for ten required children one at a time and builds the instance only when
 * all of them are found. The fields are final and set once, so the object reflects a single view
 * tree and is never re-pointed at another one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.WaveSideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBindDrugStoreCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final ImageView ivTitleBarRightIcon;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLocation;

  /**
   * Typed as the project's own WaveSideBar widget, so the layout must place a view of that class
   * under the sidebar id.
   */
  @NonNull
  public final WaveSideBar sidebar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRefreshLocation;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a non-null
   * view.
   */
  private FragmentBindDrugStoreCityBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivTitleBarLeftIcon, @NonNull ImageView ivTitleBarRightIcon,
      @NonNull RelativeLayout layoutTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLocation, @NonNull WaveSideBar sidebar, @NonNull TextView tvCity,
      @NonNull TextView tvRefreshLocation, @NonNull TextView tvTitleBarTitle,
      @NonNull View viewLine) {
    this.root = root;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.ivTitleBarRightIcon = ivTitleBarRightIcon;
    this.layoutTitleBar = layoutTitleBar;
    this.recyclerView = recyclerView;
    this.rlLocation = rlLocation;
    this.sidebar = sidebar;
    this.tvCity = tvCity;
    this.tvRefreshLocation = tvRefreshLocation;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBindDrugStoreCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout's root are not applied, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDrugStoreCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here, so the returned view is always the layout root even
    // when a parent is given.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.fragment_bind_drug_store_city, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDrugStoreCityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups follow the order of the constructor arguments, and the first null ends the block
    // with id naming that view.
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

      id = R.id.sidebar;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      WaveSideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_refresh_location;
      TextView tvRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshLocation == null) {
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

      return new FragmentBindDrugStoreCityBinding((RelativeLayout) rootView, ivTitleBarLeftIcon,
          ivTitleBarRightIcon, layoutTitleBar, recyclerView, rlLocation, sidebar, tvCity,
          tvRefreshLocation, tvTitleBarTitle, viewLine);
    }
    // Only reached through a break, so id here is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

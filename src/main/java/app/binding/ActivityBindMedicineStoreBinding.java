/*
 * Gives the store list screen typed references to its title bar, refresh container and list. The
 * inflate overloads build the tree and pass its root to bind, which finds five children in order
 * and builds the binding only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of the store list to bind (activity_bind_medicine_store).
 */
public final class ActivityBindMedicineStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBarRightIcon;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so the view with id refresh_layout must be
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDrugstore;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindMedicineStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBarRightIcon, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDrugstore, @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleBarRightIcon = ivTitleBarRightIcon;
    this.refreshLayout = refreshLayout;
    this.rvDrugstore = rvDrugstore;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMedicineStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMedicineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent relies on addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_medicine_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityBindMedicineStoreBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error lines, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.iv_title_bar_right_icon;
      ImageView ivTitleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_drugstore;
      RecyclerView rvDrugstore = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugstore == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findChildViewById looks only below the root, so this is a nested RelativeLayout, not
      // rootView.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast here; any other root type throws ClassCastException.
      return new ActivityBindMedicineStoreBinding((RelativeLayout) rootView, ivTitleBarRightIcon, refreshLayout, rvDrugstore, titleBar, tvTitle);
    }
    // If only tv_title is absent, id is R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

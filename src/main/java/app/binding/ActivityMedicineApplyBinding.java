/*
 * Holds the views of activity_medicine_apply: a back ImageView, a title RelativeLayout with its
 * TextView, a SmartRefreshLayout, a RecyclerView and an empty layout bound through
 * LayoutEmptyBinding. inflate builds the layout and passes its root to bind, which also works on
 * an existing tree. bind looks up six ids in order and gives the found views to the private
 * constructor. A missing id aborts with a NullPointerException that names it.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of a doctor's medicine applications, waiting or answered (activity_medicine_apply).
 */
public final class ActivityMedicineApplyBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The LayoutEmptyBinding built in bind from the view under R.id.layout_empty; that raw view is
   * not stored.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityMedicineApplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_medicine_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityMedicineApplyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed: with iv_back present but layout_empty missing,
    // id is R.id.layout_empty and later ids such as tv_title are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty layout is wrapped in its binding before the title is looked up.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_title;
      // The generic lookup casts to RelativeLayout; a view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Typed as the library's SmartRefreshLayout, so the view under this id must be that class or
      // a subclass.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMedicineApplyBinding((RelativeLayout) rootView, ivBack, binding_layoutEmpty, layoutTitle, recyclerView, refreshLayout, tvTitle);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

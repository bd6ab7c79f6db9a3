/*
 * Gives the store search screen typed references to its views, with the included empty view
 * wrapped in its own binding. inflate builds the tree and passes its root to bind. bind finds
 * seven plain views in order and the include last, and only then calls the private constructor.
 * Every field is final and non-null once the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Views of the store search (activity_bind_medicine_store_search).
 */
public final class ActivityBindMedicineStoreSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearEdit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStore;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvSearchStore;

  /**
   * Holds the include's binding, not its root view; its children are reached through that
   * binding's fields.
   */
  @NonNull
  public final EmptyViewBinding vEmpty;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityBindMedicineStoreSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClearEdit, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStore, @NonNull View statusBarView, @NonNull TextView tvSearchStore, @NonNull EmptyViewBinding vEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearEdit = ivClearEdit;
    this.refreshLayout = refreshLayout;
    this.rvStore = rvStore;
    this.statusBarView = statusBarView;
    this.tvSearchStore = tvSearchStore;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMedicineStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMedicineStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches; when attachToParent is true, addView below attaches
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_medicine_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityBindMedicineStoreSearchBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this labelled block, so reaching its end means a break
    // fired.
    missingId: {
      id = R.id.et_search;
      // A view with this id that is not an EditText throws ClassCastException here, since the
      // generic result is cast at the assignment.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_edit;
      ImageView ivClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEdit == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_search_store;
      TextView tvSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStore == null) {
        break missingId;
      }

      // Looked up last, so a missing empty view is reported only after all seven earlier ids
      // passed.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // The nested binding is built from the include's root before the outer constructor runs.
      EmptyViewBinding binding_vEmpty = EmptyViewBinding.bind(vEmpty);

      return new ActivityBindMedicineStoreSearchBinding((RelativeLayout) rootView, etSearch, ivBack, ivClearEdit, refreshLayout, rvStore, statusBarView, tvSearchStore, binding_vEmpty);
    }
    // For example, a missing iv_clear_edit leaves id at that value, giving a message ending in
    // id/iv_clear_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_academic_search layout to typed fields, so a screen can reach
 * them without its own lookups. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in turn and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. The empty-state area is bound through
 * LayoutEmptyViewBinding on the root of its included layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for activity_academic_search: the search box, the search records and the results; the
 * empty view is an included layout with its own binding.
 */
public final class ActivityAcademicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RelativeLayout rlListRecord;

  @NonNull
  public final ImageView ivDelRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * A nested binding rather than a View, so the empty view's own children are reached through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  private ActivityAcademicSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchCancel, @NonNull TextView tvCancel,
      @NonNull RelativeLayout rlListRecord, @NonNull ImageView ivDelRecord,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvResult, @NonNull LayoutEmptyViewBinding layoutEmptyView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchCancel = ivSearchCancel;
    this.tvCancel = tvCancel;
    this.rlListRecord = rlListRecord;
    this.ivDelRecord = ivDelRecord;
    this.rvRecord = rvRecord;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.layoutEmptyView = layoutEmptyView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself afterwards. Passing parent still
    // lets it supply layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_academic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break the error names the view that was
    // missing.
    int id;
    // Any break leaves this labelled block early and falls through to the throw below. The block
    // returns only when every lookup succeeds.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rl_list_record;
      RelativeLayout rlListRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlListRecord == null) {
        break missingId;
      }

      id = R.id.iv_del_record;
      ImageView ivDelRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDelRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View and then handed to the nested binding,
      // which checks its own children.
      id = R.id.layout_empty_view;
      View layoutEmptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyViewView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyViewView);

      // The cast expects rootView to be a LinearLayout, the root type this binding declares; any
      // other view here throws ClassCastException.
      return new ActivityAcademicSearchBinding((LinearLayout) rootView, etSearch, ivSearchCancel,
          tvCancel, rlListRecord, ivDelRecord, rvRecord, refreshLayout, rvResult, layoutEmptyView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the screen laid out by activity_relation_academic typed access to its views. These are a
 * root LinearLayout, a search row, a count row, a SmartRefreshLayout and a RecyclerView, plus two
 * included layouts that have their own bindings. inflate builds the layout and passes its root to
 * bind. bind looks views up in a fixed order, binds each include as soon as it is found, and
 * passes the nine results with the root to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

/**
 * Binding for activity_relation_academic: the title bar and the empty view are included layouts
 * with their own bindings.
 */
public final class ActivityRelationAcademicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar, created in bind from the view that carries the include's
   * id.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout rllSearch;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvBindNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included empty view. Whether it or recyclerView is shown is left to the caller,
   * as nothing here changes visibility.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  private ActivityRelationAcademicBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout rllSearch,
      @NonNull TextView tvSearchHint, @NonNull LinearLayout llCount, @NonNull TextView tvBindNum,
      @NonNull TextView tvTips, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayoutEmptyViewBinding layoutEmptyView) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.rllSearch = rllSearch;
    this.tvSearchHint = tvSearchHint;
    this.llCount = llCount;
    this.tvBindNum = tvBindNum;
    this.tvTips = tvTips;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutEmptyView = layoutEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied, since the
    // inflater has no parent to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // with true it would return the parent. Attaching to parent afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_relation_academic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationAcademicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // in the sequence. For example, layout_title_bar is reported before rll_search.
      id = R.id.layout_title_bar;
      View layoutTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBarView == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a failure inside
      // LayoutTitleBarBinding.bind surfaces before the remaining views are searched.
      LayoutTitleBarBinding layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBarView);

      id = R.id.rll_search;
      LinearLayout rllSearch = ViewBindings.findChildViewById(rootView, id);
      if (rllSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_bind_num;
      TextView tvBindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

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
      LayoutEmptyViewBinding layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyViewView);

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityRelationAcademicBinding((LinearLayout) rootView, layoutTitleBar,
          rllSearch, tvSearchHint, llCount, tvBindNum, tvTips, refreshLayout, recyclerView,
          layoutEmptyView);
    }
    // id still holds the id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

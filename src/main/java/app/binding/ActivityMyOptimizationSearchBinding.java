/*
 * Holds the views of activity_my_optimization_search: an EditText, a TextView, a history
 * RelativeLayout with an ImageView and a TagFlowLayout, a SmartRefreshLayout around a results
 * RecyclerView, and an empty LinearLayout. No included layouts are bound, so every field is the
 * found view itself. inflate builds the layout and calls bind; bind can also run on an existing
 * tree. bind resolves eight ids in order and hands them to the private constructor. A missing id
 * raises a NullPointerException that names it.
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
import com.selrero.msdoctorassistant.widget.flowlayout.TagFlowLayout;

/**
 * Binding for activity_my_optimization_search: the search box, the search history and the results.
 */
public final class ActivityMyOptimizationSearchBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RelativeLayout searchHistoryLay;

  @NonNull
  public final ImageView searchDelete;

  /**
   * A project widget class rather than a framework view, so the layout must declare that exact
   * class, or a subclass, under history_tag_layout.
   */
  @NonNull
  public final TagFlowLayout historyTagLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final LinearLayout emptyLay;

  /**
   * Private; only bind calls it, once all eight lookups have succeeded.
   */
  private ActivityMyOptimizationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit, @NonNull TextView closeTv,
      @NonNull RelativeLayout searchHistoryLay, @NonNull ImageView searchDelete,
      @NonNull TagFlowLayout historyTagLayout, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView resultRecyclerView, @NonNull LinearLayout emptyLay) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.closeTv = closeTv;
    this.searchHistoryLay = searchHistoryLay;
    this.searchDelete = searchDelete;
    this.historyTagLayout = historyTagLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.emptyLay = emptyLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOptimizationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOptimizationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_optimization_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOptimizationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. With search_delete and empty_lay both
    // absent, id is R.id.search_delete at the break, because search_delete is checked first;
    // empty_lay is never reached.
    missingId: {
      id = R.id.search_edit;
      // The generic lookup casts to EditText here; a view with this id but another class raises
      // ClassCastException, not the missing-view error.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.search_history_lay;
      RelativeLayout searchHistoryLay = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLay == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.history_tag_layout;
      // This lookup casts to TagFlowLayout, which can fail the same way if another class carries
      // the id.
      TagFlowLayout historyTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Typed as SmartRefreshLayout although the id reads swipe_refresh_layout; the declared type,
      // not the id, sets what the cast requires.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_lay;
      LinearLayout emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyOptimizationSearchBinding((LinearLayout) rootView, searchEdit, closeTv,
          searchHistoryLay, searchDelete, historyTagLayout, swipeRefreshLayout, resultRecyclerView,
          emptyLay);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

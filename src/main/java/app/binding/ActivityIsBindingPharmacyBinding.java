/*
 * Holds the views of activity_is_binding_pharmacy: an empty view and a title bar, each wrapped in
 * its own binding, plus a LinearLayout, a RecyclerView and a count TextView. inflate builds the
 * layout and hands its root to bind; bind can also run on a tree the caller already has. bind
 * finds the five ids in order and passes them, with the two nested bindings, to the private
 * constructor. If one is missing, a NullPointerException names it and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of a doctor's bound pharmacies (activity_is_binding_pharmacy).
 */
public final class ActivityIsBindingPharmacyBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the EmptyViewBinding made in bind, not the raw view with id empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llAddBindPharmacy;

  @NonNull
  public final RecyclerView rvPharmacy;

  @NonNull
  public final TextView tvPharmacyCount;

  /**
   * Private; bind is the single caller, and it has already rejected every null.
   */
  private ActivityIsBindingPharmacyBinding(@NonNull RelativeLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout llAddBindPharmacy, @NonNull RecyclerView rvPharmacy, @NonNull TextView tvPharmacyCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutTitleBar = layoutTitleBar;
    this.llAddBindPharmacy = llAddBindPharmacy;
    this.rvPharmacy = rvPharmacy;
    this.tvPharmacyCount = tvPharmacyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIsBindingPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsBindingPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; addView below does that, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_is_binding_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityIsBindingPharmacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: empty_view, layout_title_bar, ll_add_bind_pharmacy, rv_pharmacy,
    // tv_pharmacy_count. If rv_pharmacy and tv_pharmacy_count are both absent, id is
    // R.id.rv_pharmacy when the block is left, so only that one is named.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is wrapped at once, before the title bar is looked up.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.ll_add_bind_pharmacy;
      // The generic lookup casts to LinearLayout; a view of another class under this id raises
      // ClassCastException, not the missing-view error.
      LinearLayout llAddBindPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (llAddBindPharmacy == null) {
        break missingId;
      }

      id = R.id.rv_pharmacy;
      RecyclerView rvPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_count;
      TextView tvPharmacyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyCount == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout; another root class raises
      // ClassCastException here.
      return new ActivityIsBindingPharmacyBinding((RelativeLayout) rootView, binding_emptyView, binding_layoutTitleBar, llAddBindPharmacy, rvPharmacy, tvPharmacyCount);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

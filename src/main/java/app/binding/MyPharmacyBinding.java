/*
 * Resolves a FrameLayout-rooted screen of many views into public final fields that callers use
 * directly, among them three RecyclerViews, a SmartRefreshLayout, RTextView and IconTextView
 * widgets and several ConstraintLayout groups. inflate builds the hierarchy and hands its root to
 * bind. bind looks up every id in alphabetical order and builds the instance only when all of them
 * are present. A view found with the wrong type fails with ClassCastException rather than the
 * NullPointerException used for absent ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.IconTextView;

/**
 * Views of the doctor's pharmacy screen (my_pharmacy).
 */
public final class MyPharmacyBinding implements ViewBinding {
  /**
   * Typed FrameLayout so that getRoot can return that type, and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as a plain View, so any widget with id bottom_view1 satisfies bind, and callers can use
   * only View methods on it without a cast.
   */
  @NonNull
  public final View bottomView1;

  @NonNull
  public final RecyclerView classRecyclerView;

  @NonNull
  public final ConstraintLayout diagnosisCl;

  @NonNull
  public final TextView drugsCountTv;

  @NonNull
  public final RecyclerView drugsRecyclerView;

  @NonNull
  public final TextView drugsSubmitTv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ConstraintLayout optimizationCl;

  @NonNull
  public final TextView pharmacyAddressTv;

  @NonNull
  public final ConstraintLayout pharmacyBindCl;

  @NonNull
  public final TextView pharmacyChangeTv;

  @NonNull
  public final ImageView pharmacyIv;

  @NonNull
  public final ConstraintLayout pharmacyLayout;

  /**
   * Declared as the app's IconTextView, so the layout must use that class for pharmacy_name_tv.
   * Any other class there fails bind with ClassCastException.
   */
  @NonNull
  public final IconTextView pharmacyNameTv;

  @NonNull
  public final ImageView popupIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field and the two after it use RTextView rather than a plain TextView, so changing them
   * in the layout means changing these types and their lookups together.
   */
  @NonNull
  public final RTextView rtvDefaultPharmacy;

  @NonNull
  public final RTextView rtvPharmacyType;

  @NonNull
  public final RTextView rtvTag2;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ConstraintLayout templateCl;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Parameters are positional and many share a type, such as the TextViews and ConstraintLayouts,
   * so the call in bind must keep this exact order. A swap still compiles and leaves fields
   * pointing at the wrong views.
   */
  private MyPharmacyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull View bottomView1, @NonNull RecyclerView classRecyclerView, @NonNull ConstraintLayout diagnosisCl, @NonNull TextView drugsCountTv, @NonNull RecyclerView drugsRecyclerView, @NonNull TextView drugsSubmitTv, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv, @NonNull ConstraintLayout optimizationCl, @NonNull TextView pharmacyAddressTv, @NonNull ConstraintLayout pharmacyBindCl, @NonNull TextView pharmacyChangeTv, @NonNull ImageView pharmacyIv, @NonNull ConstraintLayout pharmacyLayout, @NonNull IconTextView pharmacyNameTv, @NonNull ImageView popupIv, @NonNull SmartRefreshLayout refreshLayout, @NonNull RTextView rtvDefaultPharmacy, @NonNull RTextView rtvPharmacyType, @NonNull RTextView rtvTag2, @NonNull TextView searchTv, @NonNull RecyclerView secondRecyclerView, @NonNull ConstraintLayout templateCl, @NonNull ImageView titleBackIv, @NonNull TextView titleTv, @NonNull LinearLayout toolLayout, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView1 = bottomView1;
    this.classRecyclerView = classRecyclerView;
    this.diagnosisCl = diagnosisCl;
    this.drugsCountTv = drugsCountTv;
    this.drugsRecyclerView = drugsRecyclerView;
    this.drugsSubmitTv = drugsSubmitTv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.optimizationCl = optimizationCl;
    this.pharmacyAddressTv = pharmacyAddressTv;
    this.pharmacyBindCl = pharmacyBindCl;
    this.pharmacyChangeTv = pharmacyChangeTv;
    this.pharmacyIv = pharmacyIv;
    this.pharmacyLayout = pharmacyLayout;
    this.pharmacyNameTv = pharmacyNameTv;
    this.popupIv = popupIv;
    this.refreshLayout = refreshLayout;
    this.rtvDefaultPharmacy = rtvDefaultPharmacy;
    this.rtvPharmacyType = rtvPharmacyType;
    this.rtvTag2 = rtvTag2;
    this.searchTv = searchTv;
    this.secondRecyclerView = secondRecyclerView;
    this.templateCl = templateCl;
    this.titleBackIv = titleBackIv;
    this.titleTv = titleTv;
    this.toolLayout = toolLayout;
    this.totalPriceTv = totalPriceTv;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers can use it without a cast. It is the
   * same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the FrameLayout root's layout_ attributes are not turned into
    // LayoutParams until a container adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout's own FrameLayout root, which bind
    // needs for its cast, while still letting parent supply the root's LayoutParams.
    View root = inflater.inflate(R.layout.my_pharmacy, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static MyPharmacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the ids, and id is overwritten before each one, so
    // after a break it holds the first missing view. With empty_tv and title_tv both absent, the
    // message names empty_tv.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view1;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.class_recycler_view;
      RecyclerView classRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerView == null) {
        break missingId;
      }

      // diagnosis_cl, like the other ConstraintLayout groups, is searched for among the root's
      // descendants, so its depth in the layout tree does not matter as long as it sits below the
      // root.
      id = R.id.diagnosis_cl;
      ConstraintLayout diagnosisCl = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCl == null) {
        break missingId;
      }

      id = R.id.drugs_count_tv;
      TextView drugsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (drugsCountTv == null) {
        break missingId;
      }

      id = R.id.drugs_recycler_view;
      RecyclerView drugsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drugsRecyclerView == null) {
        break missingId;
      }

      id = R.id.drugs_submit_tv;
      TextView drugsSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (drugsSubmitTv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // empty_layout and empty_tv are required like every other view, so removing the empty-state
      // views from the layout makes bind throw for every use of this screen.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.optimization_cl;
      ConstraintLayout optimizationCl = ViewBindings.findChildViewById(rootView, id);
      if (optimizationCl == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_tv;
      TextView pharmacyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressTv == null) {
        break missingId;
      }

      id = R.id.pharmacy_bind_cl;
      ConstraintLayout pharmacyBindCl = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyBindCl == null) {
        break missingId;
      }

      id = R.id.pharmacy_change_tv;
      TextView pharmacyChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyChangeTv == null) {
        break missingId;
      }

      id = R.id.pharmacy_iv;
      ImageView pharmacyIv = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyIv == null) {
        break missingId;
      }

      id = R.id.pharmacy_layout;
      ConstraintLayout pharmacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_name_tv;
      IconTextView pharmacyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyNameTv == null) {
        break missingId;
      }

      id = R.id.popup_iv;
      ImageView popupIv = ViewBindings.findChildViewById(rootView, id);
      if (popupIv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The layout's refresh_layout element must be a SmartRefreshLayout or a subclass of it for
      // this assignment to succeed.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rtv_default_pharmacy;
      RTextView rtvDefaultPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (rtvDefaultPharmacy == null) {
        break missingId;
      }

      id = R.id.rtv_pharmacy_type;
      RTextView rtvPharmacyType = ViewBindings.findChildViewById(rootView, id);
      if (rtvPharmacyType == null) {
        break missingId;
      }

      id = R.id.rtv_tag2;
      RTextView rtvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (rtvTag2 == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // template_cl and the other ConstraintLayout ids are typed as ConstraintLayout, so replacing
      // one with another container in the layout requires changing its field, parameter and lookup
      // together.
      id = R.id.template_cl;
      ConstraintLayout templateCl = ViewBindings.findChildViewById(rootView, id);
      if (templateCl == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. The long argument list
      // mirrors the constructor's order and must change together with it.
      return new MyPharmacyBinding((FrameLayout) rootView, bottomLayout, bottomView1, classRecyclerView, diagnosisCl, drugsCountTv, drugsRecyclerView, drugsSubmitTv, emptyLayout, emptyTv, optimizationCl, pharmacyAddressTv, pharmacyBindCl, pharmacyChangeTv, pharmacyIv, pharmacyLayout, pharmacyNameTv, popupIv, refreshLayout, rtvDefaultPharmacy, rtvPharmacyType, rtvTag2, searchTv, secondRecyclerView, templateCl, titleBackIv, titleTv, toolLayout, totalPriceTv);
    }
    // getResourceName gives the full package:id/entry form, so a missing total_price_tv, the last
    // check, is reported only after every other lookup has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

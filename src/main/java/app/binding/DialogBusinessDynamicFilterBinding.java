/*
 * Wraps the layout R.layout.dialog_business_dynamic_filter, whose root must be a FrameLayout, and
 * exposes 33 of its child views as public final fields. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach) and then to bind(root). bind can also be called directly on a
 * view that already holds this layout. bind looks up every child by id in a fixed order and builds
 * the object only when all are found. Otherwise it throws, so a caller never receives a partly
 * filled binding. The fields fall into name groups: close, one/three month and one year, six type
 * entries, fixed time, and cancel/sure.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * For each period and each type entry there is a trio of fields sharing one suffix: an
 * RRelativeLayout, an ImageView and a TextView. For example, layoutTypeDrug, typeDrugIcon and
 * tvTypeDrug.
 */
public final class DialogBusinessDynamicFilterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(), which returns it typed as FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.iv_close, not from an id spelled like the field name, so search the layout for
   * iv_close when changing it.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * The icon fields come from ids with an iv_ prefix, such as iv_one_month here and iv_type_phone
   * for typePhoneIcon, while the field names put Icon at the end.
   */
  @NonNull
  public final ImageView oneMonthIcon;

  @NonNull
  public final ImageView oneYearIcon;

  @NonNull
  public final ImageView threeMonthIcon;

  @NonNull
  public final ImageView typeAllIcon;

  @NonNull
  public final ImageView typeAppointmentIcon;

  @NonNull
  public final ImageView typeDrugIcon;

  @NonNull
  public final ImageView typeImageTextIcon;

  @NonNull
  public final ImageView typeOptimizationIcon;

  @NonNull
  public final ImageView typePhoneIcon;

  /**
   * Unlike the icons, every layout field matches its id directly, for example layoutOneMonth with
   * R.id.layout_one_month.
   */
  @NonNull
  public final RRelativeLayout layoutOneMonth;

  @NonNull
  public final RRelativeLayout layoutOneYear;

  @NonNull
  public final RRelativeLayout layoutThreeMonth;

  @NonNull
  public final RRelativeLayout layoutTypeAll;

  @NonNull
  public final RRelativeLayout layoutTypeAppointment;

  @NonNull
  public final RRelativeLayout layoutTypeDrug;

  @NonNull
  public final RRelativeLayout layoutTypeImageText;

  @NonNull
  public final RRelativeLayout layoutTypeOptimization;

  @NonNull
  public final RRelativeLayout layoutTypePhone;

  @NonNull
  public final LinearLayout llFixedTime;

  @NonNull
  public final RTextView rtvCancel;

  @NonNull
  public final RTextView rtvSure;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOneYear;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvThreeMonth;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeAppointment;

  @NonNull
  public final TextView tvTypeDrug;

  @NonNull
  public final TextView tvTypeImageText;

  @NonNull
  public final TextView tvTypeOptimization;

  @NonNull
  public final TextView tvTypePhone;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Many parameters share a type, so swapping two of them here or in the call in bind still
   * compiles and silently binds the wrong view.
   */
  private DialogBusinessDynamicFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView oneMonthIcon,
      @NonNull ImageView oneYearIcon, @NonNull ImageView threeMonthIcon,
      @NonNull ImageView typeAllIcon, @NonNull ImageView typeAppointmentIcon,
      @NonNull ImageView typeDrugIcon, @NonNull ImageView typeImageTextIcon,
      @NonNull ImageView typeOptimizationIcon, @NonNull ImageView typePhoneIcon,
      @NonNull RRelativeLayout layoutOneMonth, @NonNull RRelativeLayout layoutOneYear,
      @NonNull RRelativeLayout layoutThreeMonth, @NonNull RRelativeLayout layoutTypeAll,
      @NonNull RRelativeLayout layoutTypeAppointment, @NonNull RRelativeLayout layoutTypeDrug,
      @NonNull RRelativeLayout layoutTypeImageText,
      @NonNull RRelativeLayout layoutTypeOptimization, @NonNull RRelativeLayout layoutTypePhone,
      @NonNull LinearLayout llFixedTime, @NonNull RTextView rtvCancel,
      @NonNull RTextView rtvSure, @NonNull TextView tvEndTime, @NonNull TextView tvOneMonth,
      @NonNull TextView tvOneYear, @NonNull TextView tvStartTime,
      @NonNull TextView tvThreeMonth, @NonNull TextView tvTypeAll,
      @NonNull TextView tvTypeAppointment, @NonNull TextView tvTypeDrug,
      @NonNull TextView tvTypeImageText, @NonNull TextView tvTypeOptimization,
      @NonNull TextView tvTypePhone) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.oneMonthIcon = oneMonthIcon;
    this.oneYearIcon = oneYearIcon;
    this.threeMonthIcon = threeMonthIcon;
    this.typeAllIcon = typeAllIcon;
    this.typeAppointmentIcon = typeAppointmentIcon;
    this.typeDrugIcon = typeDrugIcon;
    this.typeImageTextIcon = typeImageTextIcon;
    this.typeOptimizationIcon = typeOptimizationIcon;
    this.typePhoneIcon = typePhoneIcon;
    this.layoutOneMonth = layoutOneMonth;
    this.layoutOneYear = layoutOneYear;
    this.layoutThreeMonth = layoutThreeMonth;
    this.layoutTypeAll = layoutTypeAll;
    this.layoutTypeAppointment = layoutTypeAppointment;
    this.layoutTypeDrug = layoutTypeDrug;
    this.layoutTypeImageText = layoutTypeImageText;
    this.layoutTypeOptimization = layoutTypeOptimization;
    this.layoutTypePhone = layoutTypePhone;
    this.llFixedTime = llFixedTime;
    this.rtvCancel = rtvCancel;
    this.rtvSure = rtvSure;
    this.tvEndTime = tvEndTime;
    this.tvOneMonth = tvOneMonth;
    this.tvOneYear = tvOneYear;
    this.tvStartTime = tvStartTime;
    this.tvThreeMonth = tvThreeMonth;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeAppointment = tvTypeAppointment;
    this.tvTypeDrug = tvTypeDrug;
    this.tvTypeImageText = tvTypeImageText;
    this.tvTypeOptimization = tvTypeOptimization;
    this.tvTypePhone = tvTypePhone;
  }

  /**
   * Returns the same view that was passed to bind, never the parent given to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams generated from a parent; the
   * caller must supply them when adding it somewhere.
   */
  @NonNull
  public static DialogBusinessDynamicFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessDynamicFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then search from the wrong view and cast it. The parent is still
    // passed so that the root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.dialog_business_dynamic_filter, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups see the same tree in both cases.
    return bind(root);
  }

  /**
   * The first id that cannot be found is the one reported. For example, if both iv_close and
   * tv_type_phone are absent, the error names only iv_close.
   */
  @NonNull
  public static DialogBusinessDynamicFilterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      // The id is stored before each lookup so that, when the loop breaks out, it still holds the
      // id that failed.
      id = R.id.iv_close;
      // The lookup searches under rootView and returns null when nothing matches. A view with this
      // id but a different class instead fails with a ClassCastException at this assignment.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_one_month;
      ImageView oneMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthIcon == null) {
        break missingId;
      }

      id = R.id.iv_one_year;
      ImageView oneYearIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneYearIcon == null) {
        break missingId;
      }

      id = R.id.iv_three_month;
      ImageView threeMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_all;
      ImageView typeAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeAllIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_appointment;
      ImageView typeAppointmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeAppointmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_drug;
      ImageView typeDrugIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeDrugIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_image_text;
      ImageView typeImageTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeImageTextIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_optimization;
      ImageView typeOptimizationIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeOptimizationIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_phone;
      ImageView typePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (typePhoneIcon == null) {
        break missingId;
      }

      // From here the clickable RRelativeLayout containers are looked up. Each uses the same id as
      // its field name.
      id = R.id.layout_one_month;
      RRelativeLayout layoutOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneMonth == null) {
        break missingId;
      }

      id = R.id.layout_one_year;
      RRelativeLayout layoutOneYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneYear == null) {
        break missingId;
      }

      id = R.id.layout_three_month;
      RRelativeLayout layoutThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeMonth == null) {
        break missingId;
      }

      id = R.id.layout_type_all;
      RRelativeLayout layoutTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeAll == null) {
        break missingId;
      }

      id = R.id.layout_type_appointment;
      RRelativeLayout layoutTypeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeAppointment == null) {
        break missingId;
      }

      id = R.id.layout_type_drug;
      RRelativeLayout layoutTypeDrug = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeDrug == null) {
        break missingId;
      }

      id = R.id.layout_type_image_text;
      RRelativeLayout layoutTypeImageText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeImageText == null) {
        break missingId;
      }

      id = R.id.layout_type_optimization;
      RRelativeLayout layoutTypeOptimization = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeOptimization == null) {
        break missingId;
      }

      id = R.id.layout_type_phone;
      RRelativeLayout layoutTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypePhone == null) {
        break missingId;
      }

      // The fixed-time container and its two text views, tv_start_time and tv_end_time further
      // down, are separate ids. Removing the container from the layout breaks binding even if the
      // texts remain.
      id = R.id.ll_fixed_time;
      LinearLayout llFixedTime = ViewBindings.findChildViewById(rootView, id);
      if (llFixedTime == null) {
        break missingId;
      }

      // The cancel and confirm buttons are RTextView instances, so the layout must declare them
      // with that class or a subclass.
      id = R.id.rtv_cancel;
      RTextView rtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      // Text views follow in alphabetical order of id, not in the order of the name groups.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_one_year;
      TextView tvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYear == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_three_month;
      TextView tvThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonth == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_appointment;
      TextView tvTypeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAppointment == null) {
        break missingId;
      }

      id = R.id.tv_type_drug;
      TextView tvTypeDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDrug == null) {
        break missingId;
      }

      id = R.id.tv_type_image_text;
      TextView tvTypeImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImageText == null) {
        break missingId;
      }

      id = R.id.tv_type_optimization;
      TextView tvTypeOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOptimization == null) {
        break missingId;
      }

      id = R.id.tv_type_phone;
      TextView tvTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePhone == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DialogBusinessDynamicFilterBinding((FrameLayout) rootView, closeIcon, oneMonthIcon,
          oneYearIcon, threeMonthIcon, typeAllIcon, typeAppointmentIcon, typeDrugIcon,
          typeImageTextIcon, typeOptimizationIcon, typePhoneIcon, layoutOneMonth, layoutOneYear,
          layoutThreeMonth, layoutTypeAll, layoutTypeAppointment, layoutTypeDrug,
          layoutTypeImageText, layoutTypeOptimization, layoutTypePhone, llFixedTime, rtvCancel,
          rtvSure, tvEndTime, tvOneMonth, tvOneYear, tvStartTime, tvThreeMonth, tvTypeAll,
          tvTypeAppointment, tvTypeDrug, tvTypeImageText, tvTypeOptimization, tvTypePhone);
    }
    // Labels and local variables live in separate namespaces, so this String can share its name
    // with the block label. getResourceName yields the full form package:type/entry, for example
    // one ending in id/iv_type_drug.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

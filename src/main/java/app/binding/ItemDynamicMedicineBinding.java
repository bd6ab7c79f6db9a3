/*
 * Gives typed access to the child views of the
 * item_business_dynamic_medicine_suggested_and_optimization layout, whose root must be a
 * LinearLayout. Each inflate overload inflates that layout and passes the root to bind. bind looks
 * up sixteen child views by id in a set order; if all are found, it passes them to the private
 * constructor, which stores each one in a public final field. The first missing id stops the
 * lookups and causes a NullPointerException naming that id, so no instance has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

public final class ItemDynamicMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView doctorProfileImage;

  @NonNull
  public final ImageView orderTypeIcon;

  @NonNull
  public final RTextView orderStatus;

  /**
   * Bound from the id rv_medicine, so the view with that id must be a LinearLayout, or bind fails
   * with ClassCastException when it assigns the result.
   */
  @NonNull
  public final LinearLayout medicineLayout;

  @NonNull
  public final TextView doctorDepartment;

  @NonNull
  public final TextView doctorHospitalAddress;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderDeliveryType;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView patientInfo;

  @NonNull
  public final TextView patientSource;

  @NonNull
  public final TextView patientTitle;

  @NonNull
  public final TextView showDate;

  /**
   * Reached only from bind, after every lookup has succeeded; the constructor copies the sixteen
   * views and does no checking of its own.
   */
  private ItemDynamicMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView doctorProfileImage, @NonNull ImageView orderTypeIcon,
      @NonNull RTextView orderStatus, @NonNull LinearLayout medicineLayout,
      @NonNull TextView doctorDepartment, @NonNull TextView doctorHospitalAddress,
      @NonNull TextView doctorName, @NonNull TextView doctorTitle,
      @NonNull TextView orderCreateTime, @NonNull TextView orderDeliveryType,
      @NonNull TextView orderPrice, @NonNull TextView orderType, @NonNull TextView patientInfo,
      @NonNull TextView patientSource, @NonNull TextView patientTitle, @NonNull TextView showDate) {
    this.rootView = rootView;
    this.doctorProfileImage = doctorProfileImage;
    this.orderTypeIcon = orderTypeIcon;
    this.orderStatus = orderStatus;
    this.medicineLayout = medicineLayout;
    this.doctorDepartment = doctorDepartment;
    this.doctorHospitalAddress = doctorHospitalAddress;
    this.doctorName = doctorName;
    this.doctorTitle = doctorTitle;
    this.orderCreateTime = orderCreateTime;
    this.orderDeliveryType = orderDeliveryType;
    this.orderPrice = orderPrice;
    this.orderType = orderType;
    this.patientInfo = patientInfo;
    this.patientSource = patientSource;
    this.patientTitle = patientTitle;
    this.showDate = showDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so the returned root has no
    // parent and no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so inflate returns the new root itself rather than
    // parent; when requested, attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_business_dynamic_medicine_suggested_and_optimization, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into id, then searches rootView; the sequence runs in
   * declaration order and stops at the first null, so views after that one are never checked.
   */
  @NonNull
  public static ItemDynamicMedicineBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if only tv_patient_title is missing, fourteen lookups succeed, tv_show_date is
    // never looked up, and the exception message names tv_patient_title.
    missingId: {
      id = R.id.iv_doctor_profile;
      RImageView doctorProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.rtv_order_status;
      RTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // The id rv_medicine is looked up here as a LinearLayout; a view with this id that has any
      // other type throws ClassCastException at this assignment instead of reaching the missing-id
      // path.
      id = R.id.rv_medicine;
      LinearLayout medicineLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicineLayout == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView doctorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (doctorDepartment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital_address;
      TextView doctorHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (doctorHospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView doctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_delivery_type;
      TextView orderDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_source;
      TextView patientSource = ViewBindings.findChildViewById(rootView, id);
      if (patientSource == null) {
        break missingId;
      }

      id = R.id.tv_patient_title;
      TextView patientTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_date;
      TextView showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      // The root cast is checked last, after all sixteen child lookups; a layout whose top view is
      // not a LinearLayout fails here with ClassCastException.
      return new ItemDynamicMedicineBinding((LinearLayout) rootView, doctorProfileImage,
          orderTypeIcon, orderStatus, medicineLayout, doctorDepartment, doctorHospitalAddress,
          doctorName, doctorTitle, orderCreateTime, orderDeliveryType, orderPrice, orderType,
          patientInfo, patientSource, patientTitle, showDate);
    }
    // Converts the int id left by the break into a readable name such as
    // package:id/tv_patient_title for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the sixteen views of the item_business_dynamic_appointment layout
 * under a LinearLayout root: one RImageView, one ImageView, one RTextView and thirteen TextViews.
 * Both inflate overloads create the tree and defer to bind, which looks up each child by id in a
 * fixed order. The private constructor runs only after all sixteen are found, so every public
 * field is non-null once an instance exists. If a child is absent, the lookups stop and a
 * NullPointerException names that child's resource.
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

public final class AppointmentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RImageView ivDoctorProfile;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final RTextView rtvOrderStatus;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvDoctorHospitalAddress;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPatientAppointmentTime;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientSource;

  @NonNull
  public final TextView tvPatientVisitingDate;

  @NonNull
  public final TextView tvPatientVisitingTime;

  @NonNull
  public final TextView tvShowDate;

  /**
   * Private, so instances come only from bind, which has already checked each argument against the
   * inflated tree.
   */
  private AppointmentItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RImageView ivDoctorProfile, @NonNull ImageView ivOrderType,
      @NonNull RTextView rtvOrderStatus, @NonNull TextView tvDoctorDepartment,
      @NonNull TextView tvDoctorHospitalAddress, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorTitle, @NonNull TextView tvOrderPayType,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderType,
      @NonNull TextView tvPatientAppointmentTime, @NonNull TextView tvPatientInfo,
      @NonNull TextView tvPatientSource, @NonNull TextView tvPatientVisitingDate,
      @NonNull TextView tvPatientVisitingTime, @NonNull TextView tvShowDate) {
    this.rootLayout = rootLayout;
    this.ivDoctorProfile = ivDoctorProfile;
    this.ivOrderType = ivOrderType;
    this.rtvOrderStatus = rtvOrderStatus;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvDoctorHospitalAddress = tvDoctorHospitalAddress;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderType = tvOrderType;
    this.tvPatientAppointmentTime = tvPatientAppointmentTime;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientSource = tvPatientSource;
    this.tvPatientVisitingDate = tvPatientVisitingDate;
    this.tvPatientVisitingTime = tvPatientVisitingTime;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the row to it. This keeps root pointing at the row itself, which bind must
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_business_dynamic_appointment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step records its id before searching and breaks out of this labeled block on the first
    // null. Code after the block therefore runs only on failure, and it knows which view was
    // absent.
    missingId: {
      id = R.id.iv_doctor_profile;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      RImageView ivDoctorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorProfile == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.rtv_order_status;
      RTextView rtvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView tvDoctorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDepartment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital_address;
      TextView tvDoctorHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type;
      TextView tvOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_patient_appointment_time;
      TextView tvPatientAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_source;
      TextView tvPatientSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientSource == null) {
        break missingId;
      }

      id = R.id.tv_patient_visiting_date;
      TextView tvPatientVisitingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientVisitingDate == null) {
        break missingId;
      }

      id = R.id.tv_patient_visiting_time;
      TextView tvPatientVisitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientVisitingTime == null) {
        break missingId;
      }

      id = R.id.tv_show_date;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new AppointmentItemBinding((LinearLayout) rootView, ivDoctorProfile, ivOrderType,
          rtvOrderStatus, tvDoctorDepartment, tvDoctorHospitalAddress, tvDoctorName, tvDoctorTitle,
          tvOrderPayType, tvOrderPrice, tvOrderType, tvPatientAppointmentTime, tvPatientInfo,
          tvPatientSource, tvPatientVisitingDate, tvPatientVisitingTime, tvShowDate);
    }
    // Reached only through a break, with id still holding the failing lookup. For example, if
    // tv_patient_source is absent, the twelve lookups before it pass and id equals
    // R.id.tv_patient_source. The message then ends with that id's full name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

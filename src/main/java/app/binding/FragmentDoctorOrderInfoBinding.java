/*
 * Collects 66 child views of the fragment_doctor_order_info layout, under a FrameLayout root, into
 * public final fields, so code that fills the screen reads them directly instead of calling
 * findViewById. Both inflate overloads lead to bind. bind looks up every id in a fixed sequence
 * and stops at the first one not found; otherwise it passes all results to the private constructor
 * in the same sequence. Construction therefore succeeds only when all 66 views exist under the
 * root. The binding object itself changes no view's state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.fragment_doctor_order_info
 */
public final class FragmentDoctorOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, so the layout's
   * top-level element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field below is final and set once by the constructor, so a binding keeps pointing at the
   * same view objects for its lifetime; a new inflate yields a new instance rather than updating
   * this one.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The binding writes no text to any TextView; each shows what the layout XML sets until a caller
   * changes it.
   */
  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final LinearLayout layoutRefuse;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvAuditorTitle;

  @NonNull
  public final TextView tvAuditorName;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final LinearLayout layoutExpress;

  @NonNull
  public final TextView tvExpressContent;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final RecyclerView rvExpressInfo;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final ImageView ivDoctorProfile;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final LinearLayout layoutInquiryPatient;

  @NonNull
  public final TextView tvPatientTitle;

  @NonNull
  public final TextView tvPatientInfo;

  /**
   * Bound as plain View rather than a layout subclass, so only View members are reachable without
   * a cast; bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View layoutVisitPatient;

  @NonNull
  public final TextView tvPatientSource;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final TextView tvAppointmentType;

  @NonNull
  public final TextView tvVisitDepartment;

  @NonNull
  public final TextView tvVisitInstitution;

  @NonNull
  public final TextView tvVisitAddress;

  @NonNull
  public final TextView tvVisitDate;

  @NonNull
  public final TextView tvVisitNumber;

  @NonNull
  public final TextView tvVisitNotice;

  @NonNull
  public final TextView tvVisitAmount;

  @NonNull
  public final TextView tvPayForm;

  @NonNull
  public final LinearLayout layoutMedicineModule;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final LinearLayout layoutStoreType;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final LinearLayout layoutStoreAddress;

  @NonNull
  public final TextView tvStoreAddress;

  /**
   * Typed LinearLayout, so it offers ViewGroup methods such as addView but no adapter API; bind's
   * matching lookup fixes this type.
   */
  @NonNull
  public final LinearLayout rvMedicine;

  @NonNull
  public final TextView tvDrugPrice;

  @NonNull
  public final LinearLayout layoutShippingFee;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final LinearLayout layoutSellerRemarks;

  @NonNull
  public final TextView tvSellerRemarks;

  /**
   * Another plain View field; as with layoutVisitPatient, a caller needing subclass methods has to
   * cast.
   */
  @NonNull
  public final View viewRemarksSpace;

  @NonNull
  public final LinearLayout layoutPayableAmount;

  @NonNull
  public final TextView tvDrugPayableAmount;

  @NonNull
  public final View layoutDrugOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvCopyOrderNum;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvConsultAmount;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final LinearLayout layoutPaidAmount;

  @NonNull
  public final TextView tvActuallyPaid;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Last of the 66 child fields; fields, constructor parameters, assignments and bind's lookups
   * all share one order, which makes a misplaced argument easy to spot.
   */
  @NonNull
  public final TextView tvPaymentFlow;

  /**
   * Takes the root plus 66 views by position, with many neighbours of the same type TextView;
   * swapping two such arguments still compiles but binds each field to the other view, so a new
   * view must be added at the same position here, in the assignments, in bind's lookups and in
   * bind's final constructor call.
   */
  private FragmentDoctorOrderInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvOrderStatus, @NonNull TextView tvStatusDesc, @NonNull TextView tvCountDown, @NonNull TextView tvCallDuration, @NonNull LinearLayout layoutRefuse, @NonNull TextView tvRefuseReason, @NonNull TextView tvAuditorTitle, @NonNull TextView tvAuditorName, @NonNull TextView tvAuditTime, @NonNull LinearLayout layoutExpress, @NonNull TextView tvExpressContent, @NonNull TextView tvExpressTime, @NonNull RecyclerView rvExpressInfo, @NonNull LinearLayout layoutGuide, @NonNull ImageView ivDoctorProfile, @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle, @NonNull TextView tvDoctorHospital, @NonNull TextView tvDoctorDepartment, @NonNull LinearLayout layoutInquiryPatient, @NonNull TextView tvPatientTitle, @NonNull TextView tvPatientInfo, @NonNull View layoutVisitPatient, @NonNull TextView tvPatientSource, @NonNull LinearLayout layoutAppointment, @NonNull TextView tvAppointmentType, @NonNull TextView tvVisitDepartment, @NonNull TextView tvVisitInstitution, @NonNull TextView tvVisitAddress, @NonNull TextView tvVisitDate, @NonNull TextView tvVisitNumber, @NonNull TextView tvVisitNotice, @NonNull TextView tvVisitAmount, @NonNull TextView tvPayForm, @NonNull LinearLayout layoutMedicineModule, @NonNull TextView tvDeliveryType, @NonNull TextView tvStoreTitle, @NonNull TextView tvStoreName, @NonNull LinearLayout layoutStoreType, @NonNull TextView tvStoreType, @NonNull LinearLayout layoutStoreAddress, @NonNull TextView tvStoreAddress, @NonNull LinearLayout rvMedicine, @NonNull TextView tvDrugPrice, @NonNull LinearLayout layoutShippingFee, @NonNull TextView tvShippingFee, @NonNull LinearLayout layoutSellerRemarks, @NonNull TextView tvSellerRemarks, @NonNull View viewRemarksSpace, @NonNull LinearLayout layoutPayableAmount, @NonNull TextView tvDrugPayableAmount, @NonNull View layoutDrugOrderNum, @NonNull TextView tvOrderNumTitle, @NonNull TextView tvOrderNum, @NonNull TextView tvCopyOrderNum, @NonNull TextView tvBrokerName, @NonNull TextView tvOrderTime, @NonNull TextView tvPayableAmount, @NonNull TextView tvConsultAmount, @NonNull TextView tvCouponAmount, @NonNull LinearLayout layoutPaidAmount, @NonNull TextView tvActuallyPaid, @NonNull TextView tvPayType, @NonNull TextView tvPayTime, @NonNull TextView tvPaymentFlow) {
    // Plain reference assignments with no null checks; non-null holds only because bind rejects a
    // missing view before calling this private constructor.
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvCountDown = tvCountDown;
    this.tvCallDuration = tvCallDuration;
    this.layoutRefuse = layoutRefuse;
    this.tvRefuseReason = tvRefuseReason;
    this.tvAuditorTitle = tvAuditorTitle;
    this.tvAuditorName = tvAuditorName;
    this.tvAuditTime = tvAuditTime;
    this.layoutExpress = layoutExpress;
    this.tvExpressContent = tvExpressContent;
    this.tvExpressTime = tvExpressTime;
    this.rvExpressInfo = rvExpressInfo;
    this.layoutGuide = layoutGuide;
    this.ivDoctorProfile = ivDoctorProfile;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.layoutInquiryPatient = layoutInquiryPatient;
    this.tvPatientTitle = tvPatientTitle;
    this.tvPatientInfo = tvPatientInfo;
    this.layoutVisitPatient = layoutVisitPatient;
    this.tvPatientSource = tvPatientSource;
    this.layoutAppointment = layoutAppointment;
    this.tvAppointmentType = tvAppointmentType;
    this.tvVisitDepartment = tvVisitDepartment;
    this.tvVisitInstitution = tvVisitInstitution;
    this.tvVisitAddress = tvVisitAddress;
    this.tvVisitDate = tvVisitDate;
    this.tvVisitNumber = tvVisitNumber;
    this.tvVisitNotice = tvVisitNotice;
    this.tvVisitAmount = tvVisitAmount;
    this.tvPayForm = tvPayForm;
    this.layoutMedicineModule = layoutMedicineModule;
    this.tvDeliveryType = tvDeliveryType;
    this.tvStoreTitle = tvStoreTitle;
    this.tvStoreName = tvStoreName;
    this.layoutStoreType = layoutStoreType;
    this.tvStoreType = tvStoreType;
    this.layoutStoreAddress = layoutStoreAddress;
    this.tvStoreAddress = tvStoreAddress;
    this.rvMedicine = rvMedicine;
    this.tvDrugPrice = tvDrugPrice;
    this.layoutShippingFee = layoutShippingFee;
    this.tvShippingFee = tvShippingFee;
    this.layoutSellerRemarks = layoutSellerRemarks;
    this.tvSellerRemarks = tvSellerRemarks;
    this.viewRemarksSpace = viewRemarksSpace;
    this.layoutPayableAmount = layoutPayableAmount;
    this.tvDrugPayableAmount = tvDrugPayableAmount;
    this.layoutDrugOrderNum = layoutDrugOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvBrokerName = tvBrokerName;
    this.tvOrderTime = tvOrderTime;
    this.tvPayableAmount = tvPayableAmount;
    this.tvConsultAmount = tvConsultAmount;
    this.tvCouponAmount = tvCouponAmount;
    this.layoutPaidAmount = layoutPaidAmount;
    this.tvActuallyPaid = tvActuallyPaid;
    this.tvPayType = tvPayType;
    this.tvPayTime = tvPayTime;
    this.tvPaymentFlow = tvPaymentFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root already narrowed to FrameLayout, so callers get FrameLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentDoctorOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its own XML layout
    // attributes are not applied, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. attachToRoot is
    // always false, because attaching here would return parent instead of the inflated root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_doctor_order_info, parent, false);
    // Attachment is done afterwards; attachToParent true with a null parent invokes addView on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception leaves inflate with the
    // incomplete layout already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Fails fast at the first missing id, so several missing views are reported one per run rather
   * than together.
   */
  @NonNull
  public static FragmentDoctorOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id just tried; the block ends in a return, so the error code runs only
    // after a break.
    missingId: {
      // Each id is stored before its lookup, so when a lookup fails id names exactly that view;
      // for example, if tv_count_down is absent, the error names it while the three earlier
      // lookups have already succeeded.
      id = R.id.layout_content;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; its generic result is cast to the declared variable type on assignment, so a view
      // of the wrong class fails with ClassCastException instead of the missing-view
      // NullPointerException.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.layout_refuse;
      LinearLayout layoutRefuse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefuse == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_auditor_title;
      TextView tvAuditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditorTitle == null) {
        break missingId;
      }

      id = R.id.tv_auditor_name;
      TextView tvAuditorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditorName == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      // Container views such as this one are found like any other id; bind does not check that the
      // views bound next sit inside them, only that each id exists somewhere under the root.
      id = R.id.layout_express;
      LinearLayout layoutExpress = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_content;
      TextView tvExpressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressContent == null) {
        break missingId;
      }

      id = R.id.tv_express_time;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      // The binding only references this RecyclerView and attaches no adapter or layout manager to
      // it.
      id = R.id.rv_express_info;
      RecyclerView rvExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressInfo == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      LinearLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.iv_doctor_profile;
      ImageView ivDoctorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorProfile == null) {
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

      id = R.id.tv_doctor_hospital;
      TextView tvDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView tvDoctorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDepartment == null) {
        break missingId;
      }

      id = R.id.layout_inquiry_patient;
      LinearLayout layoutInquiryPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutInquiryPatient == null) {
        break missingId;
      }

      id = R.id.tv_patient_title;
      TextView tvPatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id satisfies the lookup; only absence can
      // fail it.
      id = R.id.layout_visit_patient;
      View layoutVisitPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitPatient == null) {
        break missingId;
      }

      id = R.id.tv_patient_source;
      TextView tvPatientSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientSource == null) {
        break missingId;
      }

      id = R.id.layout_appointment;
      LinearLayout layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.tv_appointment_type;
      TextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      id = R.id.tv_visit_department;
      TextView tvVisitDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDepartment == null) {
        break missingId;
      }

      id = R.id.tv_visit_institution;
      TextView tvVisitInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitInstitution == null) {
        break missingId;
      }

      id = R.id.tv_visit_address;
      TextView tvVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAddress == null) {
        break missingId;
      }

      id = R.id.tv_visit_date;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.tv_visit_number;
      TextView tvVisitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumber == null) {
        break missingId;
      }

      id = R.id.tv_visit_notice;
      TextView tvVisitNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNotice == null) {
        break missingId;
      }

      id = R.id.tv_visit_amount;
      TextView tvVisitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_form;
      TextView tvPayForm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayForm == null) {
        break missingId;
      }

      id = R.id.layout_medicine_module;
      LinearLayout layoutMedicineModule = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicineModule == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.layout_store_type;
      LinearLayout layoutStoreType = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreType == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.layout_store_address;
      LinearLayout layoutStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      // Assigned to a LinearLayout variable, so whatever carries rv_medicine in the layout must be
      // a LinearLayout or a subclass for bind to succeed.
      id = R.id.rv_medicine;
      LinearLayout rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.tv_drug_price;
      TextView tvDrugPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugPrice == null) {
        break missingId;
      }

      id = R.id.layout_shipping_fee;
      LinearLayout layoutShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.layout_seller_remarks;
      LinearLayout layoutSellerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerRemarks == null) {
        break missingId;
      }

      id = R.id.tv_seller_remarks;
      TextView tvSellerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerRemarks == null) {
        break missingId;
      }

      // Even this View-typed entry is required; its absence stops the whole bind like any other.
      id = R.id.view_remarks_space;
      View viewRemarksSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarksSpace == null) {
        break missingId;
      }

      id = R.id.layout_payable_amount;
      LinearLayout layoutPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_drug_payable_amount;
      TextView tvDrugPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugPayableAmount == null) {
        break missingId;
      }

      // Plain View like layout_visit_patient; the field type and this variable type must change
      // together if a subclass is wanted.
      id = R.id.layout_drug_order_num;
      View layoutDrugOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_title;
      TextView tvOrderNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_copy_order_num;
      TextView tvCopyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      TextView tvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // tv_payable_amount and tv_drug_payable_amount are separate ids with separate lookups, so
      // each needs its own entry in the layout.
      id = R.id.tv_payable_amount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_consult_amount;
      TextView tvConsultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.layout_paid_amount;
      LinearLayout layoutPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_actually_paid;
      TextView tvActuallyPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvActuallyPaid == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 66 lookups found a view.
      id = R.id.tv_payment_flow;
      TextView tvPaymentFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFlow == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a root of the wrong type, which then shows up as ClassCastException.
      return new FragmentDoctorOrderInfoBinding((FrameLayout) rootView, layoutContent, tvOrderStatus, tvStatusDesc, tvCountDown, tvCallDuration, layoutRefuse, tvRefuseReason, tvAuditorTitle, tvAuditorName, tvAuditTime, layoutExpress, tvExpressContent, tvExpressTime, rvExpressInfo, layoutGuide, ivDoctorProfile, tvDoctorName, tvDoctorTitle, tvDoctorHospital, tvDoctorDepartment, layoutInquiryPatient, tvPatientTitle, tvPatientInfo, layoutVisitPatient, tvPatientSource, layoutAppointment, tvAppointmentType, tvVisitDepartment, tvVisitInstitution, tvVisitAddress, tvVisitDate, tvVisitNumber, tvVisitNotice, tvVisitAmount, tvPayForm, layoutMedicineModule, tvDeliveryType, tvStoreTitle, tvStoreName, layoutStoreType, tvStoreType, layoutStoreAddress, tvStoreAddress, rvMedicine, tvDrugPrice, layoutShippingFee, tvShippingFee, layoutSellerRemarks, tvSellerRemarks, viewRemarksSpace, layoutPayableAmount, tvDrugPayableAmount, layoutDrugOrderNum, tvOrderNumTitle, tvOrderNum, tvCopyOrderNum, tvBrokerName, tvOrderTime, tvPayableAmount, tvConsultAmount, tvCouponAmount, layoutPaidAmount, tvActuallyPaid, tvPayType, tvPayTime, tvPaymentFlow);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, using the
    // Resources of the root view's Context.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so it needs no throws
    // clause, and callers catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

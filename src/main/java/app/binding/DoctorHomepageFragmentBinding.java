/*
 * Binds the RelativeLayout root of fragment_broker_doctor_homepage to eighteen children: two
 * included sub-layouts, a LineChart, an RImageView, an RLinearLayout, an RTextView and twelve
 * TextViews. bind looks them up by id in a fixed order. Each included container is handed to
 * FilterDayToYearBinding.bind or LayoutTitleBarBinding.bind as soon as it is found, so those
 * nested objects exist before the later lookups run. The instance is built only when every lookup
 * succeeds; the first failure throws a NullPointerException naming that resource. Both inflate
 * overloads funnel into this same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

public final class DoctorHomepageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Typed as a nested FilterDayToYearBinding rather than a View, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final FilterDayToYearBinding layoutFilterDayToYear;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * MPAndroidChart line chart, found by id like the other children, so it must sit beneath the
   * root in the inflated layout.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RImageView rivProfile;

  @NonNull
  public final RLinearLayout rllHeader;

  @NonNull
  public final RTextView rtvCall;

  @NonNull
  public final TextView tvClinicManage;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvDoctorDrugstore;

  @NonNull
  public final TextView tvDoctorHospitalAddress;

  @NonNull
  public final TextView tvDoctorInfo;

  @NonNull
  public final TextView tvInquirySettings;

  @NonNull
  public final TextView tvMaterialPrint;

  @NonNull
  public final TextView tvPatientBanner;

  @NonNull
  public final TextView tvPatientComment;

  @NonNull
  public final TextView tvPatientLeaveMsg;

  @NonNull
  public final TextView tvPatientThanksLetter;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; bind is the only caller, and it passes values it has already null-checked, keeping
   * every public field non-null.
   */
  private DoctorHomepageFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FilterDayToYearBinding layoutFilterDayToYear,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LineChart lineChart,
      @NonNull RImageView rivProfile, @NonNull RLinearLayout rllHeader,
      @NonNull RTextView rtvCall, @NonNull TextView tvClinicManage,
      @NonNull TextView tvDoctorDepartment, @NonNull TextView tvDoctorDrugstore,
      @NonNull TextView tvDoctorHospitalAddress, @NonNull TextView tvDoctorInfo,
      @NonNull TextView tvInquirySettings, @NonNull TextView tvMaterialPrint,
      @NonNull TextView tvPatientBanner, @NonNull TextView tvPatientComment,
      @NonNull TextView tvPatientLeaveMsg, @NonNull TextView tvPatientThanksLetter,
      @NonNull TextView tvPrice) {
    this.rootLayout = rootLayout;
    this.layoutFilterDayToYear = layoutFilterDayToYear;
    this.layoutTitleBar = layoutTitleBar;
    this.lineChart = lineChart;
    this.rivProfile = rivProfile;
    this.rllHeader = rllHeader;
    this.rtvCall = rtvCall;
    this.tvClinicManage = tvClinicManage;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvDoctorDrugstore = tvDoctorDrugstore;
    this.tvDoctorHospitalAddress = tvDoctorHospitalAddress;
    this.tvDoctorInfo = tvDoctorInfo;
    this.tvInquirySettings = tvInquirySettings;
    this.tvMaterialPrint = tvMaterialPrint;
    this.tvPatientBanner = tvPatientBanner;
    this.tvPatientComment = tvPatientComment;
    this.tvPatientLeaveMsg = tvPatientLeaveMsg;
    this.tvPatientThanksLetter = tvPatientThanksLetter;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DoctorHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), for callers that have no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater never attaches, so root is
    // always the layout's own RelativeLayout, which bind needs.
    View root = inflater.inflate(R.layout.fragment_broker_doctor_homepage, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorHomepageFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping construction; id keeps the value that
    // failed for the message below.
    missingId: {
      id = R.id.layout_filter_day_to_year;
      // Looked up as a plain View because the nested binding, not this method, handles the
      // included layout's type.
      View layoutFilterDayToYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDayToYear == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind receives the included container
      // rather than the fragment root, and it runs before the title-bar lookup.
      FilterDayToYearBinding binding_layoutFilterDayToYear = FilterDayToYearBinding.bind(layoutFilterDayToYear);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Same pattern as the filter include: the container is found first, then passed to its own
      // binding's bind before the remaining lookups.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // From here on, the children are stored directly; a view of the wrong class under an id
      // throws ClassCastException at the assignment.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.riv_profile;
      RImageView rivProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivProfile == null) {
        break missingId;
      }

      id = R.id.rll_header;
      RLinearLayout rllHeader = ViewBindings.findChildViewById(rootView, id);
      if (rllHeader == null) {
        break missingId;
      }

      id = R.id.rtv_call;
      RTextView rtvCall = ViewBindings.findChildViewById(rootView, id);
      if (rtvCall == null) {
        break missingId;
      }

      id = R.id.tv_clinic_manage;
      TextView tvClinicManage = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicManage == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView tvDoctorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDepartment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_drugstore;
      TextView tvDoctorDrugstore = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDrugstore == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital_address;
      TextView tvDoctorHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_doctor_info;
      TextView tvDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorInfo == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_settings;
      TextView tvInquirySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvInquirySettings == null) {
        break missingId;
      }

      id = R.id.tv_material_print;
      TextView tvMaterialPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPrint == null) {
        break missingId;
      }

      id = R.id.tv_patient_banner;
      TextView tvPatientBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientBanner == null) {
        break missingId;
      }

      id = R.id.tv_patient_comment;
      TextView tvPatientComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientComment == null) {
        break missingId;
      }

      id = R.id.tv_patient_leave_msg;
      TextView tvPatientLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientLeaveMsg == null) {
        break missingId;
      }

      id = R.id.tv_patient_thanks_letter;
      TextView tvPatientThanksLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientThanksLetter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. The two nested bindings are
      // passed in, not their raw container views.
      return new DoctorHomepageFragmentBinding((RelativeLayout) rootView,
          binding_layoutFilterDayToYear, binding_layoutTitleBar, lineChart, rivProfile, rllHeader,
          rtvCall, tvClinicManage, tvDoctorDepartment, tvDoctorDrugstore, tvDoctorHospitalAddress,
          tvDoctorInfo, tvInquirySettings, tvMaterialPrint, tvPatientBanner, tvPatientComment,
          tvPatientLeaveMsg, tvPatientThanksLetter, tvPrice);
    }
    // Reached only through a break, with id left at the failing lookup. For example, if rll_header
    // is the first missing view, the two includes, line_chart and riv_profile have already been
    // found, and the message names rll_header's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

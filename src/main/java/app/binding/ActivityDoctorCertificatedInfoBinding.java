/*
 * Holds typed references to every view of the doctor certificated info layout, so callers reach
 * them without their own id lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_doctor_certificated_info and hands the new root to bind, or from bind on an
 * existing view tree. bind resolves each required id under the root, wraps the title bar in its
 * own LayoutTitleBarBinding and passes every view to the private constructor. The fields are
 * final, so the object never changes after that. If any id is absent, no instance is made and a
 * NullPointerException names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.activity_doctor_certificated_info
 */
public final class ActivityDoctorCertificatedInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout to match the cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not the raw included view but its LayoutTitleBarBinding, built in bind from the view found
   * under R.id.layout_title_bar; the raw view itself is not stored.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final ScrollView layoutMainContent;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final TextView tvDoctorLicense;

  @NonNull
  public final RecyclerView rvDoctorLicense;

  @NonNull
  public final View viewDivider04;

  @NonNull
  public final TextView tvDoctorQualification;

  @NonNull
  public final RecyclerView rvDoctorQualification;

  @NonNull
  public final View viewDivider05;

  @NonNull
  public final TextView tvDoctorTechnical;

  @NonNull
  public final RecyclerView rvDoctorTechnical;

  /**
   * Private, so instances come only from bind, which has already rejected every null; each field
   * is assigned once here and stays fixed.
   */
  private ActivityDoctorCertificatedInfoBinding(@NonNull FrameLayout rootView, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull ScrollView layoutMainContent, @NonNull ImageView ivPortrait, @NonNull TextView tvDoctorName, @NonNull TextView tvHospital, @NonNull TextView tvDepartment, @NonNull TextView tvTitle, @NonNull TextView tvMobile, @NonNull TextView tvEmail, @NonNull TextView tvProfile, @NonNull TextView tvGood, @NonNull ImageView ivCardFront, @NonNull ImageView ivCardBack, @NonNull TextView tvDoctorLicense, @NonNull RecyclerView rvDoctorLicense, @NonNull View viewDivider04, @NonNull TextView tvDoctorQualification, @NonNull RecyclerView rvDoctorQualification, @NonNull View viewDivider05, @NonNull TextView tvDoctorTechnical, @NonNull RecyclerView rvDoctorTechnical) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutMainContent = layoutMainContent;
    this.ivPortrait = ivPortrait;
    this.tvDoctorName = tvDoctorName;
    this.tvHospital = tvHospital;
    this.tvDepartment = tvDepartment;
    this.tvTitle = tvTitle;
    this.tvMobile = tvMobile;
    this.tvEmail = tvEmail;
    this.tvProfile = tvProfile;
    this.tvGood = tvGood;
    this.ivCardFront = ivCardFront;
    this.ivCardBack = ivCardBack;
    this.tvDoctorLicense = tvDoctorLicense;
    this.rvDoctorLicense = rvDoctorLicense;
    this.viewDivider04 = viewDivider04;
    this.tvDoctorQualification = tvDoctorQualification;
    this.rvDoctorQualification = rvDoctorQualification;
    this.viewDivider05 = viewDivider05;
    this.tvDoctorTechnical = tvDoctorTechnical;
    this.rvDoctorTechnical = rvDoctorTechnical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDoctorCertificatedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorCertificatedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; a given parent only supplies
    // layout parameters, and attaching happens below through addView. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_doctor_certificated_info, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own root view rather than at
      // the parent, which is what LayoutInflater.inflate returns when it attaches by itself.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if an id is missing the exception is thrown with
    // the layout already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorCertificatedInfoBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id being sought, so
    // the code after the block knows which one failed. Only a pass in which every lookup succeeds
    // reaches the return inside.
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own binding as soon as it is found, before the
      // next id is looked up.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.layout_main_content;
      // findChildViewById is generic in its return type, so this assignment casts to ScrollView; a
      // view with this id but another class raises ClassCastException instead of the missing-view
      // error.
      ScrollView layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.tv_doctor_license;
      TextView tvDoctorLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorLicense == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first gap is reported: if both tv_email and
      // rv_doctor_license are absent, the break happens while id is R.id.tv_email and the message
      // names tv_email alone.
      id = R.id.rv_doctor_license;
      RecyclerView rvDoctorLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorLicense == null) {
        break missingId;
      }

      id = R.id.view_divider_04;
      View viewDivider04 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider04 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_qualification;
      TextView tvDoctorQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorQualification == null) {
        break missingId;
      }

      id = R.id.rv_doctor_qualification;
      RecyclerView rvDoctorQualification = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorQualification == null) {
        break missingId;
      }

      id = R.id.view_divider_05;
      View viewDivider05 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider05 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_technical;
      TextView tvDoctorTechnical = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTechnical == null) {
        break missingId;
      }

      id = R.id.rv_doctor_technical;
      RecyclerView rvDoctorTechnical = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorTechnical == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; calling bind on a view of another
      // class fails here with ClassCastException, even after every lookup has succeeded.
      return new ActivityDoctorCertificatedInfoBinding((FrameLayout) rootView, binding_layoutTitleBar, layoutMainContent, ivPortrait, tvDoctorName, tvHospital, tvDepartment, tvTitle, tvMobile, tvEmail, tvProfile, tvGood, ivCardFront, ivCardBack, tvDoctorLicense, rvDoctorLicense, viewDivider04, tvDoctorQualification, rvDoctorQualification, viewDivider05, tvDoctorTechnical, rvDoctorTechnical);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, ending in
    // id/tv_email for that id, so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block; the message
    // carries the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

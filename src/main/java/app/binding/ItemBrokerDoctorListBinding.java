/*
 * Gives typed access to the fifteen child views of the item_broker_doctor_list layout, mixing
 * plain TextViews with EllipsizeLayout and RImageView widgets. The inflate overloads create the
 * tree and always finish by calling bind. bind requires every listed child, checks them in a fixed
 * order and builds the instance only when all of them are found. Each instance is tied to one
 * inflated tree, so code that reuses a view can keep its binding instead of searching the tree
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.EllipsizeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrokerDoctorListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; the cast runs only after all fifteen child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * EllipsizeLayout is a project widget, so the view under ell_address must be of that class or
   * the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final EllipsizeLayout ellAddress;

  @NonNull
  public final EllipsizeLayout ellTitle;

  @NonNull
  public final ImageView icPersonArrow;

  /**
   * RImageView comes from a widget library; the field type fixes which class the layout must use
   * under iv_doctor_profile.
   */
  @NonNull
  public final RImageView ivDoctorProfile;

  @NonNull
  public final TextView tvAuthDate;

  @NonNull
  public final TextView tvBindDate;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvDoctorHospitalAddress;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvDrugstoreAddress;

  @NonNull
  public final TextView tvDrugstoreName;

  @NonNull
  public final TextView tvTagVerifyName;

  @NonNull
  public final TextView tvTagVerifyQualify;

  @NonNull
  public final View viewDivider;

  /**
   * The sixteen parameters follow the order of the lookups in bind, root first; only bind calls
   * this constructor.
   */
  private ItemBrokerDoctorListBinding(@NonNull LinearLayout root,
      @NonNull EllipsizeLayout ellAddress, @NonNull EllipsizeLayout ellTitle,
      @NonNull ImageView icPersonArrow, @NonNull RImageView ivDoctorProfile,
      @NonNull TextView tvAuthDate, @NonNull TextView tvBindDate,
      @NonNull TextView tvDoctorDepartment, @NonNull TextView tvDoctorHospitalAddress,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle,
      @NonNull TextView tvDrugstoreAddress, @NonNull TextView tvDrugstoreName,
      @NonNull TextView tvTagVerifyName, @NonNull TextView tvTagVerifyQualify,
      @NonNull View viewDivider) {
    this.root = root;
    this.ellAddress = ellAddress;
    this.ellTitle = ellTitle;
    this.icPersonArrow = icPersonArrow;
    this.ivDoctorProfile = ivDoctorProfile;
    this.tvAuthDate = tvAuthDate;
    this.tvBindDate = tvBindDate;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvDoctorHospitalAddress = tvDoctorHospitalAddress;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvDrugstoreAddress = tvDrugstoreAddress;
    this.tvDrugstoreName = tvDrugstoreName;
    this.tvTagVerifyName = tvTagVerifyName;
    this.tvTagVerifyQualify = tvTagVerifyQualify;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrokerDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; a caller that needs params from a
    // parent should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns this layout's root, which bind can
    // then cast.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.item_broker_doctor_list, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerDoctorListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run alphabetically by id, and the first missing one stops the rest; a tree missing
    // both tv_auth_date and view_divider reports only tv_auth_date.
    missingId: {
      id = R.id.ell_address;
      // The search is for a descendant of rootView, so the id must sit inside this tree rather
      // than on rootView itself.
      EllipsizeLayout ellAddress = ViewBindings.findChildViewById(rootView, id);
      if (ellAddress == null) {
        break missingId;
      }

      id = R.id.ell_title;
      EllipsizeLayout ellTitle = ViewBindings.findChildViewById(rootView, id);
      if (ellTitle == null) {
        break missingId;
      }

      id = R.id.ic_person_arrow;
      ImageView icPersonArrow = ViewBindings.findChildViewById(rootView, id);
      if (icPersonArrow == null) {
        break missingId;
      }

      id = R.id.iv_doctor_profile;
      // A view of a class other than RImageView under this id throws ClassCastException on
      // assignment instead of taking the missing-view path.
      RImageView ivDoctorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorProfile == null) {
        break missingId;
      }

      id = R.id.tv_auth_date;
      TextView tvAuthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDate == null) {
        break missingId;
      }

      id = R.id.tv_bind_date;
      TextView tvBindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDate == null) {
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

      id = R.id.tv_drugstore_address;
      TextView tvDrugstoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugstoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_drugstore_name;
      TextView tvDrugstoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugstoreName == null) {
        break missingId;
      }

      id = R.id.tv_tag_verify_name;
      TextView tvTagVerifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVerifyName == null) {
        break missingId;
      }

      id = R.id.tv_tag_verify_qualify;
      TextView tvTagVerifyQualify = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVerifyQualify == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass, so no field of the new object is null.
      return new ItemBrokerDoctorListBinding((LinearLayout) rootView, ellAddress, ellTitle,
          icPersonArrow, ivDoctorProfile, tvAuthDate, tvBindDate, tvDoctorDepartment,
          tvDoctorHospitalAddress, tvDoctorName, tvDoctorTitle, tvDrugstoreAddress, tvDrugstoreName,
          tvTagVerifyName, tvTagVerifyQualify, viewDivider);
    }
    // id is always the last id assigned before the break, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

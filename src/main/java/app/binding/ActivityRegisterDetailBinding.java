/*
 * Gives a patient's check-in detail screen typed access to its root RelativeLayout, a doctor
 * profile image, an included title bar and the text views for the doctor, the patient, the report
 * time and related details. inflate builds the layout and passes its root to bind. bind finds each
 * view under that root in a fixed order, wraps the title bar in its own binding and hands
 * everything to the private constructor. Fields are final and set once, so a binding holds the
 * views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ruffian.library.widget.RImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of a patient's check-in with a doctor (activity_register_detail).
 */
public final class ActivityRegisterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView ivDoctorProfile;

  /**
   * Built from the included title bar view by LayoutTitleBarBinding.bind, so the title bar's inner
   * views are reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvDoctorBrokerName;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSkid;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvReportTime;

  /**
   * Called only from bind, which passes the views in the same order it looks them up.
   */
  private ActivityRegisterDetailBinding(@NonNull RelativeLayout rootView, @NonNull RImageView ivDoctorProfile, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull TextView tvDoctorBrokerName, @NonNull TextView tvDoctorHospital, @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSkid, @NonNull TextView tvDoctorTitle, @NonNull TextView tvIp, @NonNull TextView tvPatientInfo, @NonNull TextView tvReportTime) {
    this.rootView = rootView;
    this.ivDoctorProfile = ivDoctorProfile;
    this.layoutTitleBar = layoutTitleBar;
    this.tvDoctorBrokerName = tvDoctorBrokerName;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSkid = tvDoctorSkid;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvIp = tvIp;
    this.tvPatientInfo = tvPatientInfo;
    this.tvReportTime = tvReportTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching waits for addView so that inflate
    // returns the layout's own root, not the parent, and bind searches that root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityRegisterDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_doctor_profile;
      RImageView ivDoctorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorProfile == null) {
        break missingId;
      }

      // The included title bar is found by the id set on its include, then handed to its own
      // binding's bind.
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_doctor_broker_name;
      TextView tvDoctorBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital;
      TextView tvDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_skid;
      TextView tvDoctorSkid = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSkid == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ActivityRegisterDetailBinding((RelativeLayout) rootView, ivDoctorProfile, binding_layoutTitleBar, tvDoctorBrokerName, tvDoctorHospital, tvDoctorName, tvDoctorSkid, tvDoctorTitle, tvIp, tvPatientInfo, tvReportTime);
    }
    // getResourceName gives the full name, so a missing tv_ip yields a message ending in a name of
    // the form package:id/tv_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns a RelativeLayout-rooted layout into an object whose public final fields hold one image
 * view and three text views for callers to fill. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. As a result, no instance exists unless every view
 * was found under the root. bind stops at the first missing id and reports it by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

/**
 * Binding for include_team_chief_doctor, one doctor of a team: avatar, name, title and hospital.
 * The team's member rows use the same layout.
 */
public final class IncludeTeamChiefDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeamDoctorHead;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvHospital;

  private IncludeTeamChiefDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTeamDoctorHead, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorTitle, @NonNull TextView tvHospital) {
    this.rootView = rootView;
    this.ivTeamDoctorHead = ivTeamDoctorHead;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvHospital = tvHospital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeamChiefDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeamChiefDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's LayoutParams from its layout_
    // attributes. Attachment stays false so the call returns the layout's root rather than parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(R.layout.include_team_chief_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeamChiefDoctorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. If
    // tv_doctor_name and tv_hospital are both absent, the message names tv_doctor_name, because it
    // is checked earlier.
    missingId: {
      id = R.id.iv_team_doctor_head;
      ImageView ivTeamDoctorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamDoctorHead == null) {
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

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      return new IncludeTeamChiefDoctorBinding((RelativeLayout) rootView, ivTeamDoctorHead,
          tvDoctorName, tvDoctorTitle, tvHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the QR code screen typed references to its views. inflate builds the tree and hands its
 * root to bind, which looks up six children in order and builds the binding only after all are
 * found. The cast at the end assumes a LinearLayout root, and the object does not change once
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ruffian.library.widget.RImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the doctor's QR code for medicine applications (activity_apply_medicine_qr_code).
 */
public final class ActivityApplyMedicineQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  /**
   * Declared as the library's RImageView, so the view found for riv_profile must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RImageView rivProfile;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView expireTv;

  @NonNull
  public final TextView stayTv;

  @NonNull
  public final TextView alreadyTv;

  private ActivityApplyMedicineQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBarLeftIcon, @NonNull RImageView rivProfile, @NonNull ImageView qrIv, @NonNull TextView expireTv, @NonNull TextView stayTv, @NonNull TextView alreadyTv) {
    this.rootView = rootView;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.rivProfile = rivProfile;
    this.qrIv = qrIv;
    this.expireTv = expireTv;
    this.stayTv = stayTv;
    this.alreadyTv = alreadyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMedicineQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMedicineQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params only; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_apply_medicine_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityApplyMedicineQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.riv_profile;
      RImageView rivProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivProfile == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      // The generic result is cast to ImageView by this assignment, so a view with this id but of
      // another type throws ClassCastException here rather than giving null.
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.expire_tv;
      TextView expireTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTv == null) {
        break missingId;
      }

      id = R.id.stay_tv;
      TextView stayTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTv == null) {
        break missingId;
      }

      id = R.id.already_tv;
      TextView alreadyTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyTv == null) {
        break missingId;
      }

      return new ActivityApplyMedicineQrCodeBinding((LinearLayout) rootView, ivTitleBarLeftIcon, rivProfile, qrIv, expireTv, stayTv, alreadyTv);
    }
    // Reached only by a break; for example, a missing stay_tv yields a message ending in
    // id/stay_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for one item_dev_manager_bind_doctor row: a profile image, a nested
 * RelativeLayout and eleven TextViews. The texts form title and value pairs for address, bind
 * time, certification and pharmacy, plus hospital, name and title texts. inflate builds the row
 * and delegates to bind, which checks all thirteen child ids in order and throws a
 * NullPointerException naming the first one absent. Fields are assigned once in the private
 * constructor, so callers only ever see fully resolved views.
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

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;

public final class ItemDevManagerBindDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Value text for the address row; addressTitle below is its label, found under
   * rtv_address_title.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView bindTimeText;

  @NonNull
  public final TextView bindTimeTitle;

  @NonNull
  public final TextView certifiedText;

  @NonNull
  public final TextView certifiedTitle;

  /**
   * A RelativeLayout nested inside the row root, found under rl_doctor.
   */
  @NonNull
  public final RelativeLayout doctorLayout;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final TextView nameText;

  /**
   * Image view from the RImageView widget library, looked up under riv_profile.
   */
  @NonNull
  public final RImageView profileImage;

  @NonNull
  public final TextView pharmacyText;

  @NonNull
  public final TextView pharmacyTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor arguments follow bind's lookup order, with profileImage and doctorLayout ahead of
   * the text views, not the field declaration order. When adding a view, keep this signature and
   * the call in bind matched position by position. Most arguments share the TextView type, so a
   * swap still compiles.
   */
  private ItemDevManagerBindDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView profileImage, @NonNull RelativeLayout doctorLayout,
      @NonNull TextView addressText, @NonNull TextView addressTitle, @NonNull TextView bindTimeText,
      @NonNull TextView bindTimeTitle, @NonNull TextView certifiedText,
      @NonNull TextView certifiedTitle, @NonNull TextView hospitalText, @NonNull TextView nameText,
      @NonNull TextView pharmacyText, @NonNull TextView pharmacyTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.bindTimeText = bindTimeText;
    this.bindTimeTitle = bindTimeTitle;
    this.certifiedText = certifiedText;
    this.certifiedTitle = certifiedTitle;
    this.doctorLayout = doctorLayout;
    this.hospitalText = hospitalText;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.pharmacyText = pharmacyText;
    this.pharmacyTitle = pharmacyTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevManagerBindDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevManagerBindDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row root rather than parent, which bind needs.
    // parent only contributes layout params until the optional addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dev_manager_bind_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevManagerBindDoctorBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id naming the missing view. The last statement
        // inside returns, so control passes the block only through a break.
        missingId: {
            id = R.id.riv_profile;
            // Each lookup searches below rootView and casts to the declared type, so a view of
            // another class under the id throws ClassCastException rather than returning null.
            RImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.rl_doctor;
            RelativeLayout doctorLayout = ViewBindings.findChildViewById(rootView, id);
            if (doctorLayout == null) {
                break missingId;
            }

            id = R.id.rtv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.rtv_address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.rtv_bind_time;
            TextView bindTimeText = ViewBindings.findChildViewById(rootView, id);
            if (bindTimeText == null) {
                break missingId;
            }

            id = R.id.rtv_bind_time_title;
            TextView bindTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bindTimeTitle == null) {
                break missingId;
            }

            id = R.id.rtv_certified;
            TextView certifiedText = ViewBindings.findChildViewById(rootView, id);
            if (certifiedText == null) {
                break missingId;
            }

            id = R.id.rtv_certified_title;
            TextView certifiedTitle = ViewBindings.findChildViewById(rootView, id);
            if (certifiedTitle == null) {
                break missingId;
            }

            id = R.id.rtv_hospital;
            TextView hospitalText = ViewBindings.findChildViewById(rootView, id);
            if (hospitalText == null) {
                break missingId;
            }

            id = R.id.rtv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rtv_pharmacy;
            TextView pharmacyText = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyText == null) {
                break missingId;
            }

            id = R.id.rtv_pharmacy_title;
            TextView pharmacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyTitle == null) {
                break missingId;
            }

            id = R.id.rtv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout and kept as getRoot's value.
            return new ItemDevManagerBindDoctorBinding((RelativeLayout) rootView, profileImage,
                    doctorLayout, addressText, addressTitle, bindTimeText, bindTimeTitle,
                    certifiedText, certifiedTitle, hospitalText, nameText, pharmacyText,
                    pharmacyTitle, titleText);
        }
        // For example, a missing rtv_hospital gives "Missing required view with ID: " followed by
        // a name ending in id/rtv_hospital.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

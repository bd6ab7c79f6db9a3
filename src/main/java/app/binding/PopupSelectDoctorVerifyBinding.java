/*
 * Gives typed access to the two TextViews of the popup_select_doctor_verify layout, whose root is
 * a LinearLayout. The inflate overloads build the tree and hand it to bind. bind looks for
 * popup_verify_name and then popup_verify_qualify, and builds the instance only when both are
 * found. If either is absent, bind throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSelectDoctorVerifyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout once both children are found.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView popupVerifyName;

  @NonNull
  public final TextView popupVerifyQualify;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private PopupSelectDoctorVerifyBinding(@NonNull LinearLayout root,
      @NonNull TextView popupVerifyName, @NonNull TextView popupVerifyQualify) {
    this.root = root;
    this.popupVerifyName = popupVerifyName;
    this.popupVerifyQualify = popupVerifyQualify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupSelectDoctorVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's declared layout params are not applied and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDoctorVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attaching happens in the branch below so that the layout
    // root is returned.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.popup_select_doctor_verify, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDoctorVerifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // popup_verify_name is checked first, so if both views are missing only popup_verify_name
    // appears in the error.
    missingId: {
      id = R.id.popup_verify_name;
      TextView popupVerifyName = ViewBindings.findChildViewById(rootView, id);
      if (popupVerifyName == null) {
        break missingId;
      }

      id = R.id.popup_verify_qualify;
      TextView popupVerifyQualify = ViewBindings.findChildViewById(rootView, id);
      if (popupVerifyQualify == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new PopupSelectDoctorVerifyBinding((LinearLayout) rootView, popupVerifyName,
          popupVerifyQualify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

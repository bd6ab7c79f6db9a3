/*
 * Binds the workbench user info layout, under a RelativeLayout root, to its profile image, three
 * text views and a divider for the user-type switch. Both inflate overloads end in bind, which
 * finds each child by id in order. bind returns a binding only when all five exist and otherwise
 * throws a NullPointerException with the first missing id's name. References are final, so one
 * binding always tracks one view tree.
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

/**
 * 工作台用户信息
 */
public final class WorkbenchUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RImageView comes from the imported widget library; the layout must use that class or a
   * subclass for riv_profile.
   */
  @NonNull
  public final RImageView rivProfile;

  /**
   * Declared as TextView, so any TextView subclass with the rtv_name id binds here.
   */
  @NonNull
  public final TextView rtvName;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvSwitchUserType;

  /**
   * Plain View type; any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSwitchUserTypeDivider;

  /**
   * Private constructor; bind calls it only after each reference has passed its null check.
   */
  private WorkbenchUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView rivProfile, @NonNull TextView rtvName, @NonNull TextView tvDuty,
      @NonNull TextView tvSwitchUserType, @NonNull View viewSwitchUserTypeDivider) {
    this.rootView = rootView;
    this.rivProfile = rivProfile;
    this.rtvName = rtvName;
    this.tvDuty = tvDuty;
    this.tvSwitchUserType = tvSwitchUserType;
    this.viewSwitchUserTypeDivider = viewSwitchUserTypeDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbenchUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root; attaching happens via
    // addView only when the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_wrokbench_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbenchUserInfoBinding bind(@NonNull View rootView) {
    // id follows each lookup. Example: if tv_duty is absent, the break leaves id at R.id.tv_duty,
    // tv_switch_user_type and the divider are skipped, and the message names tv_duty.
    int id;
    missingId: {
      id = R.id.riv_profile;
      RImageView rivProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivProfile == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      TextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_switch_user_type;
      TextView tvSwitchUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUserType == null) {
        break missingId;
      }

      id = R.id.view_switch_user_type_divider;
      View viewSwitchUserTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchUserTypeDivider == null) {
        break missingId;
      }

      // Cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WorkbenchUserInfoBinding((RelativeLayout) rootView, rivProfile, rtvName, tvDuty,
          tvSwitchUserType, viewSwitchUserTypeDivider);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

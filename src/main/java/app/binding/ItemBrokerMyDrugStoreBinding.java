/*
 * Provides typed access to the eleven views of the item_broker_my_drug_store layout, whose root is
 * a SwipeMenuLayout. The layout holds name, phone, address and bind-time texts with their titles,
 * an image, a linear container and the isDelTv text. Each inflate path inflates the layout and
 * ends in bind. Bind looks up the ten child views one after another, then hands them with the cast
 * root to the private constructor. All references are final, so a holder keeping this binding sees
 * the same views for the life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code item_broker_my_drug_store.xml}.
 */
public final class ItemBrokerMyDrugStoreBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView isDelTv;

  /**
   * Typed RImageView, so the view found by riv_profile must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RImageView rivProfile;

  @NonNull
  public final RLinearLayout rllDownLoad;

  @NonNull
  public final TextView rtvAddress;

  @NonNull
  public final TextView rtvAddressTitle;

  @NonNull
  public final TextView rtvBindTime;

  @NonNull
  public final TextView rtvBindTimeTitle;

  @NonNull
  public final TextView rtvName;

  @NonNull
  public final TextView rtvPhone;

  @NonNull
  public final TextView rtvPhoneTitle;

  private ItemBrokerMyDrugStoreBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView isDelTv, @NonNull RImageView rivProfile,
      @NonNull RLinearLayout rllDownLoad, @NonNull TextView rtvAddress,
      @NonNull TextView rtvAddressTitle, @NonNull TextView rtvBindTime,
      @NonNull TextView rtvBindTimeTitle, @NonNull TextView rtvName,
      @NonNull TextView rtvPhone, @NonNull TextView rtvPhoneTitle) {
    this.rootView = rootView;
    this.isDelTv = isDelTv;
    this.rivProfile = rivProfile;
    this.rllDownLoad = rllDownLoad;
    this.rtvAddress = rtvAddress;
    this.rtvAddressTitle = rtvAddressTitle;
    this.rtvBindTime = rtvBindTime;
    this.rtvBindTimeTitle = rtvBindTimeTitle;
    this.rtvName = rtvName;
    this.rtvPhone = rtvPhone;
    this.rtvPhoneTitle = rtvPhoneTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerMyDrugStoreBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order listed, each setting id first and breaking out of this block on
    // null. For example, if is_del_tv through rtv_name are present but rtv_phone is not, eight
    // lookups succeed, id holds rtv_phone, and rtv_phone_title is never searched for.
    missingId: {
      id = R.id.is_del_tv;
      TextView isDelTv = ViewBindings.findChildViewById(rootView, id);
      if (isDelTv == null) {
        break missingId;
      }

      id = R.id.riv_profile;
      RImageView rivProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivProfile == null) {
        break missingId;
      }

      id = R.id.rll_down_load;
      RLinearLayout rllDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (rllDownLoad == null) {
        break missingId;
      }

      id = R.id.rtv_address;
      TextView rtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddress == null) {
        break missingId;
      }

      id = R.id.rtv_address_title;
      TextView rtvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddressTitle == null) {
        break missingId;
      }

      id = R.id.rtv_bind_time;
      TextView rtvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvBindTime == null) {
        break missingId;
      }

      id = R.id.rtv_bind_time_title;
      TextView rtvBindTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvBindTimeTitle == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      TextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_phone;
      TextView rtvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rtvPhone == null) {
        break missingId;
      }

      id = R.id.rtv_phone_title;
      TextView rtvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvPhoneTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextView, so swapping two
      // of them would still compile but store views in the wrong fields.
      return new ItemBrokerMyDrugStoreBinding((SwipeMenuLayout) rootView, isDelTv, rivProfile,
          rllDownLoad, rtvAddress, rtvAddressTitle, rtvBindTime, rtvBindTimeTitle, rtvName, rtvPhone, rtvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view instead of returning null, so callers never
    // receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBrokerMyDrugStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerMyDrugStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters. When attachToParent is true, a null parent
    // makes addView throw after inflation has already happened.
    View root = inflater.inflate(R.layout.item_broker_my_drug_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds one broker list row layout to its profile image, three text views and a divider, under a
 * RelativeLayout root. Both inflate overloads send the inflated view to bind, which looks up each
 * child by id in order. It builds the instance only when all are present, otherwise it throws with
 * the first missing id's name. A row binding is tied to one inflated row view, and its references
 * stay fixed.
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
 * 选择经纪人列表 item
 */
public final class SelectBrokerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RImageView comes from the imported widget library; the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final RImageView rivProfile;

  @NonNull
  public final TextView tvBindDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so any view class with the view_divider id binds here.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind constructs instances, after checking every argument for null.
   */
  private SelectBrokerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView rivProfile, @NonNull TextView tvBindDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rivProfile = rivProfile;
    this.tvBindDate = tvBindDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrokerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrokerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row its parent's layout parameters
    // without adding it, because attachToRoot is always false here. Only a true flag adds the
    // view, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrokerItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup. Example: if tv_name is missing, id stays R.id.tv_name,
    // tv_phone and view_divider are not looked up, and the message names tv_name.
    int id;
    missingId: {
      id = R.id.riv_profile;
      RImageView rivProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivProfile == null) {
        break missingId;
      }

      id = R.id.tv_bind_date;
      TextView tvBindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Cast assumes the row root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SelectBrokerItemBinding((RelativeLayout) rootView, rivProfile, tvBindDate, tvName,
          tvPhone, viewDivider);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

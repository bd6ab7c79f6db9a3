/*
 * Holds the views of one item_broker_bind_drug_store layout: an RImageView, two TextViews and an
 * RTextView under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * requires all four children and checks them in the order riv_profile, rtv_address,
 * rtv_bind_drugstore, rtv_name. It throws a NullPointerException that names the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrokerBindDrugstoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RImageView profileImage;

  /**
   * Typed only as TextView, so RTextView-specific methods can be called only on bindDrugstore
   * without a cast.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final RTextView bindDrugstore;

  @NonNull
  public final TextView name;

  private ItemBrokerBindDrugstoreBinding(@NonNull RelativeLayout root,
      @NonNull RImageView profileImage, @NonNull TextView address,
      @NonNull RTextView bindDrugstore, @NonNull TextView name) {
    this.root = root;
    this.profileImage = profileImage;
    this.address = address;
    this.bindDrugstore = bindDrugstore;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrokerBindDrugstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-compatible layout params;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_broker_bind_drug_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // On a failed lookup the break skips construction, and id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.riv_profile;
      RImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rtv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.rtv_bind_drugstore;
      RTextView bindDrugstore = ViewBindings.findChildViewById(rootView, id);
      if (bindDrugstore == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemBrokerBindDrugstoreBinding((RelativeLayout) rootView, profileImage, address,
          bindDrugstore, name);
    }
    // For example, if only rtv_name is missing, the first three lookups succeed and the message
    // names rtv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

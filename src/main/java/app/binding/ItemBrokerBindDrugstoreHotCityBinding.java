/*
 * Gives typed access to the single RTextView of the item_broker_bind_drugstore_hot_city layout.
 * The inflate overloads create the row and then call bind. bind requires tv_name under the root
 * and builds the instance only when that view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrokerBindDrugstoreHotCityBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; no lookup is needed for it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RTextView tvName;

  private ItemBrokerBindDrugstoreHotCityBinding(@NonNull LinearLayout root,
      @NonNull RTextView tvName) {
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrokerBindDrugstoreHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the layout are not applied, and the row is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root the parent's layout params without
    // adding it to the parent.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.item_broker_bind_drugstore_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreHotCityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // With only one required child, the error path below can only ever name tv_name.
    missingId: {
      id = R.id.tv_name;
      RTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the child check, so a missing tv_name is reported before
      // a wrong root type.
      return new ItemBrokerBindDrugstoreHotCityBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

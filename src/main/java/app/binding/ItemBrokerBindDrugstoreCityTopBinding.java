/*
 * Binds item_broker_bind_drugstore_city_top: a LinearLayout root with six required RTextViews, one
 * field each for the IDs rtv_bj, rtv_gz, rtv_hf, rtv_nj, rtv_sh and rtv_zw. bind looks them up in
 * that order and builds the instance only if all six are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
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

public final class ItemBrokerBindDrugstoreCityTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RTextView cityBj;

  @NonNull
  public final RTextView cityGz;

  @NonNull
  public final RTextView cityHf;

  @NonNull
  public final RTextView cityNj;

  @NonNull
  public final RTextView citySh;

  @NonNull
  public final RTextView cityZw;

  /**
   * Reached only from bind, after all six views are confirmed non-null.
   */
  private ItemBrokerBindDrugstoreCityTopBinding(@NonNull LinearLayout root,
      @NonNull RTextView cityBj, @NonNull RTextView cityGz, @NonNull RTextView cityHf,
      @NonNull RTextView cityNj, @NonNull RTextView citySh, @NonNull RTextView cityZw) {
    this.root = root;
    this.cityBj = cityBj;
    this.cityGz = cityGz;
    this.cityHf = cityHf;
    this.cityNj = cityNj;
    this.citySh = citySh;
    this.cityZw = cityZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrokerBindDrugstoreCityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreCityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_broker_bind_drugstore_city_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerBindDrugstoreCityTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks here with id set to that lookup's ID, so later lookups are
    // skipped.
    missingId: {
      id = R.id.rtv_bj;
      RTextView cityBj = ViewBindings.findChildViewById(rootView, id);
      if (cityBj == null) {
        break missingId;
      }

      id = R.id.rtv_gz;
      RTextView cityGz = ViewBindings.findChildViewById(rootView, id);
      if (cityGz == null) {
        break missingId;
      }

      id = R.id.rtv_hf;
      RTextView cityHf = ViewBindings.findChildViewById(rootView, id);
      if (cityHf == null) {
        break missingId;
      }

      id = R.id.rtv_nj;
      RTextView cityNj = ViewBindings.findChildViewById(rootView, id);
      if (cityNj == null) {
        break missingId;
      }

      id = R.id.rtv_sh;
      RTextView citySh = ViewBindings.findChildViewById(rootView, id);
      if (citySh == null) {
        break missingId;
      }

      id = R.id.rtv_zw;
      RTextView cityZw = ViewBindings.findChildViewById(rootView, id);
      if (cityZw == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ItemBrokerBindDrugstoreCityTopBinding((LinearLayout) rootView, cityBj, cityGz,
          cityHf, cityNj, citySh, cityZw);
    }
    // For example, if rtv_hf is missing, cityBj and cityGz have already been found, id equals
    // R.id.rtv_hf, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.item_medicine_info, a LinearLayout holding two text views for medicine info and
 * specification. inflate creates the root without attaching it unless asked, then passes it to
 * bind. bind finds both children or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

public final class ItemMedicineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from R.id.tv_medicine_info and never null after bind returns.
   */
  @NonNull
  public final TextView tvMedicineInfo;

  @NonNull
  public final TextView tvMedicineSpecification;

  private ItemMedicineInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMedicineInfo, @NonNull TextView tvMedicineSpecification) {
    this.rootView = rootView;
    this.tvMedicineInfo = tvMedicineInfo;
    this.tvMedicineSpecification = tvMedicineSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root LayoutParams for that parent,
    // yet still returns the item's own LinearLayout.
    View root = inflater.inflate(R.layout.item_medicine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.tv_medicine_info;
      TextView tvMedicineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineInfo == null) {
        break missingId;
      }

      id = R.id.tv_medicine_specification;
      TextView tvMedicineSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineSpecification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws a ClassCastException.
      return new ItemMedicineInfoBinding((LinearLayout) rootView, tvMedicineInfo,
          tvMedicineSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

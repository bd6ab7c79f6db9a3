/*
 * Holds the views of the price setting layout after a single lookup by id: cancel and confirm text
 * views, the price wheel, a price tip text and six numbered tip text views. The inflate overloads
 * inflate the layout and pass its root to bind, which returns a holder only when all ten views are
 * found and otherwise throws. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cocnet.scrollselect.WheelView;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.fragment_price_setting
 */
public final class PriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final WheelView priceWheelView;

  @NonNull
  public final TextView priceTips;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tip6;

  /**
   * Only bind calls this, after checking each argument, so none of the final public fields is
   * null.
   */
  private PriceSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView, @NonNull TextView confirmTextView, @NonNull WheelView priceWheelView, @NonNull TextView priceTips, @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4, @NonNull TextView tip5, @NonNull TextView tip6) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.priceWheelView = priceWheelView;
    this.priceTips = priceTips;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent layout to apply to, and the
    // returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root itself, so bind gets the
    // inflated root and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSettingBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // holding the last id tried, which is the missing one.
    missingId: {
      id = R.id.cancel_text_view;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.price_wheel_view;
      WheelView priceWheelView = ViewBindings.findChildViewById(rootView, id);
      if (priceWheelView == null) {
        break missingId;
      }

      id = R.id.price_tips;
      TextView priceTips = ViewBindings.findChildViewById(rootView, id);
      if (priceTips == null) {
        break missingId;
      }

      // The six tips are checked in order from tip1 to tip6, so when several are absent the
      // lowest-numbered one is the one named.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.tip6;
      TextView tip6 = ViewBindings.findChildViewById(rootView, id);
      if (tip6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PriceSettingBinding((LinearLayout) rootView, cancelTextView, confirmTextView, priceWheelView, priceTips, tip1, tip2, tip3, tip4, tip5, tip6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

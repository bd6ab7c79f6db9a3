/*
 * Gives direct field access to the cancel and confirm text views and the order-number wheel of one
 * inflated order-number setting layout, so callers skip repeated id lookups. Both inflate
 * overloads end in bind, which either returns a holder with every view present or throws; getRoot
 * returns the LinearLayout that was inflated.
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
 * ViewBinding for R.layout.fragment_order_num_setting
 */
public final class OrderNumSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final WheelView orderNumWheelView;

  /**
   * Private, so bind is the only way to build one, and every field is known to be non-null.
   */
  private OrderNumSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView, @NonNull TextView confirmTextView, @NonNull WheelView orderNumWheelView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.orderNumWheelView = orderNumWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, so bind receives the layout's own root
    // rather than the parent that inflate returns when attaching; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_num_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNumSettingBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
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

      id = R.id.order_num_wheel_view;
      WheelView orderNumWheelView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumWheelView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderNumSettingBinding((LinearLayout) rootView, cancelTextView, confirmTextView, orderNumWheelView);
    }
    // Only reached through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight child views of the dialog_service_data_filter layout, whose root
 * is a FrameLayout. inflate builds the tree and passes its root to bind. bind resolves each child
 * by id, leaves the labeled block at the first miss and throws a NullPointerException naming the
 * missing id. The two RTextView fields are assigned as RTextView, so a view of another class under
 * rtv_cancel or rtv_sure fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.dialog_service_data_filter
 */
public final class ServiceDataFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView todayIcon;

  @NonNull
  public final LinearLayout fixedTimeLayout;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final RTextView sureButton;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Found through R.id.tv_today, an id name also used by the day-to-year filter layout. The lookup
   * is scoped to this root, so only the view inside this dialog is returned.
   */
  @NonNull
  public final TextView todayText;

  private ServiceDataFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView todayIcon,
      @NonNull LinearLayout fixedTimeLayout, @NonNull RTextView cancelButton,
      @NonNull RTextView sureButton, @NonNull TextView endTimeText,
      @NonNull TextView startTimeText, @NonNull TextView todayText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.todayIcon = todayIcon;
    this.fixedTimeLayout = fixedTimeLayout;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDataFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDataFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params. Attaching is done by the check below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_data_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDataFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, the one reported is the
      // earliest here, such as iv_close before iv_today.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView todayIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayIcon == null) {
        break missingId;
      }

      id = R.id.ll_fixed_time;
      LinearLayout fixedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedTimeLayout == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind rejects any other root type with ClassCastException,
      // even after all eight lookups succeed.
      return new ServiceDataFilterDialogBinding((FrameLayout) rootView, closeIcon, todayIcon,
          fixedTimeLayout, cancelButton, sureButton, endTimeText, startTimeText, todayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.dialog_fragment_date_choice, whose root must be a RelativeLayout. It exposes a
 * title row, a type text, cancel and confirm buttons, a close icon and three Wheel3DView wheels
 * named for year, month and day. inflate inflates the layout and passes its root to bind. bind
 * finds all eight children or throws before any object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cocnet.scrollselect.Wheel3DView;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class DialogFragmentDateChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.iv_close; the field name does not follow the id spelling.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RTextView rtvCancel;

  @NonNull
  public final RTextView rtvSure;

  @NonNull
  public final TextView tvType;

  /**
   * The three wheels are only handed out here. Anything they show or return is set up by the code
   * holding this binding.
   */
  @NonNull
  public final Wheel3DView wvDay;

  @NonNull
  public final Wheel3DView wvMonth;

  @NonNull
  public final Wheel3DView wvYear;

  /**
   * Parameters of the same type, such as the three wheels, can be swapped without a compile error,
   * so keep this order in step with the call in bind.
   */
  private DialogFragmentDateChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout llTitle,
      @NonNull RTextView rtvCancel, @NonNull RTextView rtvSure, @NonNull TextView tvType,
      @NonNull Wheel3DView wvDay, @NonNull Wheel3DView wvMonth,
      @NonNull Wheel3DView wvYear) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.llTitle = llTitle;
    this.rtvCancel = rtvCancel;
    this.rtvSure = rtvSure;
    this.tvType = tvType;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDateChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDateChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned root is the layout's own
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_date_choice, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close, title, cancel, sure, type, day, month, year. The first one
   * missing names the error.
   */
  @NonNull
  public static DialogFragmentDateChoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RTextView rtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The wheels are looked up day first, not in the year, month, day order of the fields.
      id = R.id.wv_day;
      Wheel3DView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      Wheel3DView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      Wheel3DView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root throws a
      // ClassCastException here.
      return new DialogFragmentDateChoiceBinding((RelativeLayout) rootView, closeIcon, llTitle,
          rtvCancel, rtvSure, tvType, wvDay, wvMonth, wvYear);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

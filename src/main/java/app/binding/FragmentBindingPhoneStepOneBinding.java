/*
 * Gives typed, final references to the views of the fragment_binding_phone_step_one layout: a code
 * field, an editable row and three text views. Both inflate overloads inflate that layout and pass
 * the root to bind. Bind finds each required child by id and builds the instance through the
 * private constructor. Bind can also wrap a view that was inflated elsewhere. The fields never
 * change after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code fragment_binding_phone_step_one.xml}.
 */
public final class FragmentBindingPhoneStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llEditableStepOne;

  @NonNull
  public final RTextView tvGetCode;

  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final TextView tvTips;

  private FragmentBindingPhoneStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCode, @NonNull LinearLayout llEditableStepOne,
      @NonNull RTextView tvGetCode, @NonNull RTextView tvNext, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llEditableStepOne = llEditableStepOne;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingPhoneStepOneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching and leaves this labelled block on a null
    // result, so after the block id holds the first missing view. For example, if et_code is found
    // but ll_editable_step_one is not, the message names ll_editable_step_one and the three later
    // lookups never run.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_editable_step_one;
      LinearLayout llEditableStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llEditableStepOne == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      RTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentBindingPhoneStepOneBinding((RelativeLayout) rootView, etCode,
          llEditableStepOne, tvGetCode, tvNext, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBindingPhoneStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingPhoneStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, while a non-null parent still supplies
    // layout parameters. Attaching happens by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_binding_phone_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

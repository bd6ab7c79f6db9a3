/*
 * Binds the fragment_binding_phone_step_two layout: a phone field, a code field, an editable row
 * and two text views. The inflate overloads inflate the layout and delegate to bind. Bind resolves
 * the five required children in a fixed order and fails with one exception naming the first absent
 * id. The resulting object only exposes those children and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code fragment_binding_phone_step_two.xml}.
 */
public final class FragmentBindingPhoneStepTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * Declared as REditText, so a view with id et_phone of an unrelated type fails with
   * ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final REditText etPhone;

  @NonNull
  public final LinearLayout llEditableStepOne;

  @NonNull
  public final RTextView tvGetCode;

  @NonNull
  public final RTextView tvSure;

  private FragmentBindingPhoneStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCode, @NonNull REditText etPhone,
      @NonNull LinearLayout llEditableStepOne, @NonNull RTextView tvGetCode,
      @NonNull RTextView tvSure) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llEditableStepOne = llEditableStepOne;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingPhoneStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declaration order, and the first null one ends the block with id still
    // set to it. If both et_phone and tv_sure are absent, only et_phone is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_editable_step_one;
      LinearLayout llEditableStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llEditableStepOne == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentBindingPhoneStepTwoBinding((RelativeLayout) rootView, etCode, etPhone,
          llEditableStepOne, tvGetCode, tvSure);
    }
    // Converts the numeric id into its full resource name for the exception message; an id unknown
    // to the resources makes this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBindingPhoneStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingPhoneStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. With attachToParent true the
    // view is added afterwards, so a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_binding_phone_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

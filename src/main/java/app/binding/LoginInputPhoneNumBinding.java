/*
 * Binds the phone-number login screen, held in a RelativeLayout root, to typed references for its
 * label text views, the phone input, the agreement check box, the get-code button and a divider.
 * Both inflate overloads delegate to bind, and bind resolves each child by id in a fixed order. If
 * any child is missing, no instance is built and a NullPointerException naming the first missing
 * id is thrown. Fields are final, so the binding always reflects the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * 输入手机号页面
 */
public final class LoginInputPhoneNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chineseMainlandPhoneCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final TextView inputPhoneNum;

  @NonNull
  public final TextView inputYourMsDoctorPhoneNum;

  @NonNull
  public final CheckBox loginCheckBox;

  /**
   * RTextView is a TextView subclass from the imported widget library; the layout must use that
   * class for this id, or the assignment in bind fails.
   */
  @NonNull
  public final RTextView rtvGetCode;

  @NonNull
  public final TextView tvPrivacyPolicyAndServiceProtocol;

  /**
   * Typed as plain View, so any view class with this id satisfies the binding.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private constructor; reached only from bind after every argument has passed its null check.
   */
  private LoginInputPhoneNumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chineseMainlandPhoneCode, @NonNull EditText etInputPhone,
      @NonNull TextView inputPhoneNum, @NonNull TextView inputYourMsDoctorPhoneNum,
      @NonNull CheckBox loginCheckBox, @NonNull RTextView rtvGetCode,
      @NonNull TextView tvPrivacyPolicyAndServiceProtocol, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.chineseMainlandPhoneCode = chineseMainlandPhoneCode;
    this.etInputPhone = etInputPhone;
    this.inputPhoneNum = inputPhoneNum;
    this.inputYourMsDoctorPhoneNum = inputYourMsDoctorPhoneNum;
    this.loginCheckBox = loginCheckBox;
    this.rtvGetCode = rtvGetCode;
    this.tvPrivacyPolicyAndServiceProtocol = tvPrivacyPolicyAndServiceProtocol;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false and attaching is done by addView below, so bind always receives
    // the layout root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_input_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputPhoneNumBinding bind(@NonNull View rootView) {
    // id records the id being looked up at each step. Example: if chinese_mainland_phone_code is
    // found but etInputPhone is not, the break leaves id at R.id.etInputPhone, so the message
    // names that entry and the remaining six lookups are skipped.
    int id;
    missingId: {
      id = R.id.chinese_mainland_phone_code;
      TextView chineseMainlandPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (chineseMainlandPhoneCode == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_num;
      TextView inputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNum == null) {
        break missingId;
      }

      id = R.id.input_your_ms_doctor_phone_num;
      TextView inputYourMsDoctorPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (inputYourMsDoctorPhoneNum == null) {
        break missingId;
      }

      id = R.id.login_checkBox;
      CheckBox loginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.rtv_get_code;
      RTextView rtvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (rtvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyAndServiceProtocol;
      TextView tvPrivacyPolicyAndServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAndServiceProtocol == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LoginInputPhoneNumBinding((RelativeLayout) rootView, chineseMainlandPhoneCode,
          etInputPhone, inputPhoneNum, inputYourMsDoctorPhoneNum, loginCheckBox, rtvGetCode,
          tvPrivacyPolicyAndServiceProtocol, viewDivider);
    }
    // Resolves the missing id to its resource name for the message; an id with no resource name
    // makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

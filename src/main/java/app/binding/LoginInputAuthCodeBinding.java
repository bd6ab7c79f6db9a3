/*
 * Binds the auth-code entry screen to typed references: four code input fields, a back image, text
 * views such as the countdown and phone number, and two nested linear layouts. Callers get an
 * instance through either inflate overload or by handing an existing view to bind; every path ends
 * in bind. bind looks up all twelve children in a fixed order and throws on the first one that is
 * absent. The root is a ConstraintLayout, and each reference stays fixed for the life of the
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

/**
 * 输入验证码页面
 */
public final class LoginInputAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etAuthCode1 to etAuthCode4 are four separate EditText views that share no state here, so any
   * joining of their text is left to the caller.
   */
  @NonNull
  public final EditText etAuthCode1;

  @NonNull
  public final EditText etAuthCode2;

  @NonNull
  public final EditText etAuthCode3;

  @NonNull
  public final EditText etAuthCode4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * view1 and view2 are TextViews, while view3 and view4 are LinearLayouts. If the layout changes
   * one of these view types, the matching field type must change too, or the assignment in bind
   * fails at runtime with ClassCastException.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Private constructor that only stores references; bind is the only caller, and it has already
   * rejected nulls.
   */
  private LoginInputAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAuthCode1, @NonNull EditText etAuthCode2, @NonNull EditText etAuthCode3,
      @NonNull EditText etAuthCode4, @NonNull ImageView ivBack, @NonNull TextView tvCountDown,
      @NonNull TextView tvLogin, @NonNull TextView tvPhoneNum, @NonNull TextView view1,
      @NonNull TextView view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.etAuthCode1 = etAuthCode1;
    this.etAuthCode2 = etAuthCode2;
    this.etAuthCode3 = etAuthCode3;
    this.etAuthCode4 = etAuthCode4;
    this.ivBack = ivBack;
    this.tvCountDown = tvCountDown;
    this.tvLogin = tvLogin;
    this.tvPhoneNum = tvPhoneNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are applied and the root stays unattached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens through addView below.
    // This keeps the returned root equal to the layout's own root. attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_login_input_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputAuthCodeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it at the missing view. Example: if
    // view1 is absent, the break leaves id equal to R.id.view1, view2 through view4 are never
    // searched, and the message names view1's resource.
    int id;
    missingId: {
      id = R.id.etAuthCode1;
      EditText etAuthCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode1 == null) {
        break missingId;
      }

      id = R.id.etAuthCode2;
      EditText etAuthCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode2 == null) {
        break missingId;
      }

      id = R.id.etAuthCode3;
      EditText etAuthCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode3 == null) {
        break missingId;
      }

      id = R.id.etAuthCode4;
      EditText etAuthCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LoginInputAuthCodeBinding((ConstraintLayout) rootView, etAuthCode1, etAuthCode2,
          etAuthCode3, etAuthCode4, ivBack, tvCountDown, tvLogin, tvPhoneNum, view1, view2, view3,
          view4);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

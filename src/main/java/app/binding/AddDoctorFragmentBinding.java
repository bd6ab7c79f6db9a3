/*
 * Holds typed references to the children of the fragment_broker_add_doctor layout: a
 * CleanableEditText, a nested LayoutTitleBarBinding and a SystemKeyboard, under a RelativeLayout
 * root. Both inflate overloads build the view tree and pass its root to bind. bind resolves each
 * child by id and throws on the first one that is absent. getRoot returns the root that bind was
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.CleanableEditText;
import com.selrero.msdoctorassistant.widget.numberkeyboard.SystemKeyboard;

public final class AddDoctorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CleanableEditText etPhone;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final SystemKeyboard systemKeyboard;

  private AddDoctorFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CleanableEditText etPhone, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull SystemKeyboard systemKeyboard) {
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    // The title bar is stored as its own binding object rather than a raw View, so its children
    // are reached through layoutTitleBar.
    this.layoutTitleBar = layoutTitleBar;
    this.systemKeyboard = systemKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, so
    // bind always receives the layout's own root rather than the parent. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_broker_add_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDoctorFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cet_phone;
      CleanableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it passes the null check, before the keyboard
      // lookup runs.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.system_keyboard;
      SystemKeyboard systemKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (systemKeyboard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AddDoctorFragmentBinding((RelativeLayout) rootView, etPhone,
          binding_layoutTitleBar, systemKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_account_setting layout to typed references: a ConstraintLayout, a nested
 * title-bar binding, an RTextView and a phone TextView, all under a RelativeLayout root. inflate
 * builds the view tree and passes it to bind, which finds each child by ID in a fixed order and
 * throws on the first one that is missing. The title bar is not stored as a raw view. It is
 * wrapped by LayoutTitleBarBinding.bind, so its own children are checked as part of this bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout phoneBind;

  /**
   * Wrapped binding for the included title bar; its views are reached as titleBar.leftIcon,
   * titleBar.title and so on.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RTextView logout;

  @NonNull
  public final TextView phone;

  private FragmentAccountSettingBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout phoneBind, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull RTextView logout, @NonNull TextView phone) {
    this.root = root;
    this.phoneBind = phoneBind;
    this.titleBar = titleBar;
    this.logout = logout;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cl_phone_bind;
      ConstraintLayout phoneBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneBind == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If the title bar lacks one of its own children, the NullPointerException from
      // LayoutTitleBarBinding.bind passes through here and names that inner ID. In that case the
      // rtv_logout and tv_phone lookups never run.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.rtv_logout;
      RTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new FragmentAccountSettingBinding((RelativeLayout) rootView, phoneBind,
          binding_titleBar, logout, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six views of the fragment_binding_phone_refuse layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and then call bind. bind checks each
 * required child in turn and builds the instance only when all of them are found. The references
 * are fixed at that point and never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBindingPhoneRefuseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of another type fails with
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final ImageView ivTitleBarRightIcon;

  @NonNull
  public final TextView tvReason;

  /**
   * Declared as RTextView, a TextView subclass from a widget library, so the view under tv_sure
   * must be of that class.
   */
  @NonNull
  public final RTextView tvSure;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private FragmentBindingPhoneRefuseBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivTitleBarLeftIcon, @NonNull ImageView ivTitleBarRightIcon,
      @NonNull TextView tvReason, @NonNull RTextView tvSure, @NonNull TextView tvTitleBarTitle,
      @NonNull View viewTitleDivider) {
    this.root = root;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.ivTitleBarRightIcon = ivTitleBarRightIcon;
    this.tvReason = tvReason;
    this.tvSure = tvSure;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBindingPhoneRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingPhoneRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the branch below so this method can return
    // the layout root.
    View root = inflater.inflate(com.selrero.msdoctorassistant.R.layout.fragment_binding_phone_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindingPhoneRefuseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Six lookups are run in sequence; if any returns null, control leaves the block with id
    // holding that view's id.
    missingId: {
      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right_icon;
      ImageView ivTitleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      return new FragmentBindingPhoneRefuseBinding((LinearLayout) rootView, ivTitleBarLeftIcon,
          ivTitleBarRightIcon, tvReason, tvSure, tvTitleBarTitle, viewTitleDivider);
    }
    // Resolves the failing id to its resource name, e.g. a missing tv_reason yields a message
    // ending in id/tv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_binding_phone_success layout. The wrapper exposes a title bar with two icons,
 * a title and a divider, plus a content text and a back control. Inflation and binding both end in
 * bind, which checks six ids in order before calling the private constructor. A missing view
 * aborts the whole bind with a NullPointerException naming it, so no partly filled instance is
 * ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code fragment_binding_phone_success.xml}.
 */
public final class FragmentBindingPhoneSuccessBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final ImageView ivTitleBarRightIcon;

  @NonNull
  public final RTextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Declared as plain View, so any view type carrying view_title_divider satisfies the lookup.
   */
  @NonNull
  public final View viewTitleDivider;

  private FragmentBindingPhoneSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleBarLeftIcon, @NonNull ImageView ivTitleBarRightIcon,
      @NonNull RTextView tvBack, @NonNull TextView tvContent,
      @NonNull TextView tvTitleBarTitle, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.ivTitleBarRightIcon = ivTitleBarRightIcon;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingPhoneSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed check jump to a single error path. Id always holds the
    // id of the lookup that just ran, so that path can report which view was missing. If only
    // view_title_divider is absent, five lookups succeed before the sixth ends the block.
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

      id = R.id.tvBack;
      RTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new FragmentBindingPhoneSuccessBinding((LinearLayout) rootView, ivTitleBarLeftIcon,
          ivTitleBarRightIcon, tvBack, tvContent, tvTitleBarTitle, viewTitleDivider);
    }
    // Turns the id left over from the block into its resource name; this runs only after a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBindingPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes from the file have no parent to
    // be applied against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind always receives the inflated root itself,
    // whether or not a parent is involved.
    View root = inflater.inflate(R.layout.fragment_binding_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the activity_web_view layout, whose root is a ConstraintLayout holding a back button, a
 * content LinearLayout, a RelativeLayout toolbar and a title text. inflate creates the tree and
 * passes it to bind. bind looks up the four ids in order and throws on the first one missing,
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView titleText;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout toolBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.titleText = titleText;
  }

  /**
   * Typed as ConstraintLayout, unlike the RelativeLayout roots of the other bindings in this
   * package, because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llContent;
      // Cast to LinearLayout; a view under llContent of another type raises ClassCastException
      // rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, backButton, contentLayout, toolBar,
          titleText);
    }
    // If iv_back is the one missing, no other id is looked up, and the message names iv_back
    // because id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

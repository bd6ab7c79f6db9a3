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

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the web view screen layout. Only bind creates instances, so every field is non-null.
 */
public final class WebViewBinding implements c_2 {
  @b0_2
  private final ConstraintLayout rootView;

  @b0_2
  public final ImageView backButton;

  @b0_2
  public final LinearLayout contentLayout;

  @b0_2
  public final RelativeLayout toolBar;

  @b0_2
  public final TextView titleText;

  /**
   * Private so that every instance passes the checks in bind.
   */
  private WebViewBinding(@b0_2 ConstraintLayout rootView, @b0_2 ImageView backButton,
      @b0_2 LinearLayout contentLayout, @b0_2 RelativeLayout toolBar,
      @b0_2 TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.titleText = titleText;
  }

  @Override
  @b0_2
  public ConstraintLayout d() {
    return rootView;
  }

  @b0_2
  public static WebViewBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static WebViewBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and bound. parent
    // only supplies LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static WebViewBinding bind(@b0_2 View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Stops at the first id not found, in the order below.
    missingId: {
      id = R.ViewIds.iv_back;
      ImageView backButton = (ImageView) d_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.llContent;
      LinearLayout contentLayout = (LinearLayout) d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tool_bar;
      RelativeLayout toolBar = (RelativeLayout) d_2.a(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WebViewBinding((ConstraintLayout) rootView, backButton, contentLayout, toolBar,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

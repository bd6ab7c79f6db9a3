/*
 * Resolves a RelativeLayout-rooted bar holding one image view and two text views into public final
 * fields that callers configure directly. inflate creates the hierarchy and forwards its root to
 * bind. bind checks iv_title_bar_left_icon, tv_title_bar_title and tv_title_bar_right in that
 * order and throws NullPointerException if any is absent, so an instance exists only when all
 * three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the title bar with a text button at its end (layout_title_bar_text).
 */
public final class LayoutTitleBarTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final TextView tvTitleBarRight;

  /**
   * Only bind calls this, so each argument has already passed a null check. The two TextView
   * parameters are positional and must not be swapped.
   */
  private LayoutTitleBarTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBarLeftIcon, @NonNull TextView tvTitleBarTitle, @NonNull TextView tvTitleBarRight) {
    this.rootView = rootView;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.tvTitleBarRight = tvTitleBarRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML have no LayoutParams to go
    // into, so a caller that adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static LayoutTitleBarTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_right;
      TextView tvTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarRight == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root, and a different top element throws
      // ClassCastException here.
      return new LayoutTitleBarTextBinding((RelativeLayout) rootView, ivTitleBarLeftIcon, tvTitleBarTitle, tvTitleBarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

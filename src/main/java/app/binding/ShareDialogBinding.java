/*
 * Exposes three RelativeLayout rows and three ImageView icons of the dialog_share layout as typed
 * fields over a LinearLayout root. inflate builds the tree and calls bind. bind finds all six
 * children by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.dialog_share
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.qq, while qqLayout comes from R.id.rl_qq; the two are distinct views with
   * separate fields.
   */
  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final RelativeLayout qqLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final RelativeLayout wechatCircleLayout;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView wechatCircleIcon;

  /**
   * Private: instances come only from bind, once all six views are known to exist.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView qqIcon,
      @NonNull RelativeLayout qqLayout, @NonNull RelativeLayout wechatLayout,
      @NonNull RelativeLayout wechatCircleLayout, @NonNull ImageView wechatIcon,
      @NonNull ImageView wechatCircleIcon) {
    this.rootView = rootView;
    this.qqIcon = qqIcon;
    this.qqLayout = qqLayout;
    this.wechatLayout = wechatLayout;
    this.wechatCircleLayout = wechatCircleLayout;
    this.wechatIcon = wechatIcon;
    this.wechatCircleIcon = wechatCircleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icon ids and row ids are checked in this order (qq, rl_qq, rl_wechat, rl_wechat_circle,
      // wechat, wechat_circle). That order decides which id appears in the error when several are
      // missing.
      id = R.id.qq;
      ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
      if (qqIcon == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.rl_wechat_circle;
      RelativeLayout wechatCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircleLayout == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      ImageView wechatCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircleIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, even after
      // all six children were found.
      return new ShareDialogBinding((LinearLayout) rootView, qqIcon, qqLayout, wechatLayout,
          wechatCircleLayout, wechatIcon, wechatCircleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for the fragment_broker_personal_center layout: an avatar, name and type
 * texts, five LinearLayout rows and a top background view under a RelativeLayout root. inflate
 * creates the view tree and delegates to bind. bind resolves the nine children one by one, in the
 * order the constructor takes them. Any id not found aborts the whole bind with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;

public final class FragmentBrokerPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view from the RImageView widget library, looked up under broker_personal_iv_head.
   */
  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as a plain View, so any view class under top_bg_view satisfies the lookup.
   */
  @NonNull
  public final View topBackgroundView;

  private FragmentBrokerPersonalCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView avatarImage, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout serviceLayout,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout shareLayout,
      @NonNull TextView nameText, @NonNull TextView typeText, @NonNull View topBackgroundView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.aboutLayout = aboutLayout;
    this.privacyLayout = privacyLayout;
    this.serviceLayout = serviceLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
    this.nameText = nameText;
    this.typeText = typeText;
    this.topBackgroundView = topBackgroundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent only lends its layout
    // params. The explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_broker_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerPersonalCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each check below sets id before its lookup, so breaking out leaves id naming exactly the
        // view that was absent.
        missingId: {
            id = R.id.broker_personal_iv_head;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself. The result is cast to the assigned variable's type, so a view of another
            // class under this id throws ClassCastException here.
            RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.broker_personal_layout_about;
            LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }

            id = R.id.broker_personal_layout_privacy;
            LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.broker_personal_layout_service;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.broker_personal_layout_setting;
            LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.broker_personal_layout_share;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.broker_personal_tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.broker_personal_tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.top_bg_view;
            View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (topBackgroundView == null) {
                break missingId;
            }

            // Reached only once all nine lookups succeed; the root itself is cast to
            // RelativeLayout.
            return new FragmentBrokerPersonalCenterBinding((RelativeLayout) rootView, avatarImage,
                    aboutLayout, privacyLayout, serviceLayout, settingLayout, shareLayout, nameText,
                    typeText, topBackgroundView);
        }
        // Turns the numeric id into its resource name, so the error reads like
        // id/broker_personal_tv_name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes typed handles to the fragment_dev_manger_personal_center layout: a RelativeLayout root
 * with a head image, four LinearLayout rows, name and type texts and a plain background view.
 * Either inflate overload builds the tree and delegates to bind. bind resolves eight ids in a
 * fixed order inside a labeled block. A lookup that returns null breaks out to a single throw
 * naming the id, so a binding is constructed only once all eight are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView headImage;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  /**
   * Typed only as View, so bind applies no cast to it and accepts any widget type under
   * top_bg_view.
   */
  @NonNull
  public final View topBgView;

  private PersonalCenterBinding(@NonNull RelativeLayout rootView, @NonNull RImageView headImage,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout serviceLayout, @NonNull LinearLayout settingLayout,
      @NonNull TextView nameText, @NonNull TextView typeText, @NonNull View topBgView) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.aboutLayout = aboutLayout;
    this.privacyLayout = privacyLayout;
    this.serviceLayout = serviceLayout;
    this.settingLayout = settingLayout;
    this.nameText = nameText;
    this.typeText = typeText;
    this.topBgView = topBgView;
  }

  /**
   * Returns the narrowed RelativeLayout type, which Java allows as a covariant override of the
   * interface's View-typed getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and a non-null parent only shapes the root's layout params.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dev_manger_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.broker_personal_iv_head;
      // Each lookup's cast throws ClassCastException if a view with the id exists but is of
      // another type. That error is separate from the missing-view path.
      RImageView headImage = (RImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.broker_personal_layout_about;
      LinearLayout aboutLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.broker_personal_layout_privacy;
      LinearLayout privacyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.broker_personal_layout_service;
      LinearLayout serviceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.broker_personal_layout_setting;
      LinearLayout settingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.broker_personal_tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.broker_personal_tv_type;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Last lookup: if only top_bg_view is missing, the seven earlier views are found and
      // discarded, and the message names top_bg_view.
      id = R.id.top_bg_view;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      return new PersonalCenterBinding((RelativeLayout) rootView, headImage, aboutLayout,
          privacyLayout, serviceLayout, settingLayout, nameText, typeText, topBgView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

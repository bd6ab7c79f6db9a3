package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the personal center layout. Only bind creates instances, so every field is non-null.
 */
public final class PersonalCenterBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final RImageView headImage;

  @b0_2
  public final LinearLayout aboutLayout;

  @b0_2
  public final LinearLayout privacyLayout;

  @b0_2
  public final LinearLayout serviceLayout;

  @b0_2
  public final LinearLayout settingLayout;

  @b0_2
  public final TextView nameText;

  @b0_2
  public final TextView typeText;

  /**
   * Typed as plain View, so a view of any type with this id satisfies bind.
   */
  @b0_2
  public final View topBgView;

  private PersonalCenterBinding(@b0_2 RelativeLayout rootView, @b0_2 RImageView headImage,
      @b0_2 LinearLayout aboutLayout, @b0_2 LinearLayout privacyLayout,
      @b0_2 LinearLayout serviceLayout, @b0_2 LinearLayout settingLayout,
      @b0_2 TextView nameText, @b0_2 TextView typeText, @b0_2 View topBgView) {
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

  @Override
  @b0_2
  public RelativeLayout d() {
    return rootView;
  }

  @b0_2
  public static PersonalCenterBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PersonalCenterBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dev_manger_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PersonalCenterBinding bind(@b0_2 View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups run in this order and stop at the first miss, so only that id is reported.
    missingId: {
      id = R.ViewIds.broker_personal_iv_head;
      RImageView headImage = (RImageView) d_2.a(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_layout_about;
      LinearLayout aboutLayout = (LinearLayout) d_2.a(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_layout_privacy;
      LinearLayout privacyLayout = (LinearLayout) d_2.a(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_layout_service;
      LinearLayout serviceLayout = (LinearLayout) d_2.a(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_layout_setting;
      LinearLayout settingLayout = (LinearLayout) d_2.a(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_tv_name;
      TextView nameText = (TextView) d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.ViewIds.broker_personal_tv_type;
      TextView typeText = (TextView) d_2.a(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.ViewIds.top_bg_view;
      // No cast is needed here, so only a missing view can fail this step.
      View topBgView = d_2.a(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PersonalCenterBinding((RelativeLayout) rootView, headImage, aboutLayout,
          privacyLayout, serviceLayout, settingLayout, nameText, typeText, topBgView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, and that exception
    // replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

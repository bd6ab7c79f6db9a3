/*
 * Gives the doctor inquiry setting screen typed access to its root LinearLayout and eighteen views
 * inside it: a ScrollView, and text views, images and rows for the service, price, call time and
 * maximum order settings. The layout it inflates is fragment_doctor_inquiry_setting, whose name
 * differs from this class's. inflate builds that layout and passes its root to bind. bind searches
 * for the views in a fixed order and either returns a complete binding or throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.fragment_doctor_inquiry_setting
 */
public final class DoctorInquirySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutContent is a ScrollView found under the root. The other views are searched from the root
   * as well, so they are found whether or not they sit inside it.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final TextView tvOpenService;

  @NonNull
  public final ImageView ivSwitchStatus;

  @NonNull
  public final TextView tvWaitTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final LinearLayout layoutCallTime;

  @NonNull
  public final TextView tvCallTimeTitle;

  @NonNull
  public final TextView tvCallTimeStatus;

  @NonNull
  public final TextView tvCallTimeTip;

  /**
   * A second call time container besides layoutCallTime; both are plain LinearLayouts with no
   * included binding.
   */
  @NonNull
  public final LinearLayout layoutInquiryCallTime;

  @NonNull
  public final TextView tvCallTimeValue;

  @NonNull
  public final ImageView ivCloseInquiryCallTime;

  @NonNull
  public final LinearLayout layoutMaxOrder;

  @NonNull
  public final TextView tvMaxOrderTip;

  @NonNull
  public final TextView tvMaxOrderTitle;

  @NonNull
  public final TextView tvToDetails;

  /**
   * Private and called only from bind, which passes the views in the same order it looks them up.
   */
  private DoctorInquirySettingBinding(@NonNull LinearLayout rootView, @NonNull ScrollView layoutContent, @NonNull TextView tvOpenService, @NonNull ImageView ivSwitchStatus, @NonNull TextView tvWaitTip, @NonNull TextView tvPrice, @NonNull TextView tvServiceTime, @NonNull TextView tvOrderText, @NonNull LinearLayout layoutCallTime, @NonNull TextView tvCallTimeTitle, @NonNull TextView tvCallTimeStatus, @NonNull TextView tvCallTimeTip, @NonNull LinearLayout layoutInquiryCallTime, @NonNull TextView tvCallTimeValue, @NonNull ImageView ivCloseInquiryCallTime, @NonNull LinearLayout layoutMaxOrder, @NonNull TextView tvMaxOrderTip, @NonNull TextView tvMaxOrderTitle, @NonNull TextView tvToDetails) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvOpenService = tvOpenService;
    this.ivSwitchStatus = ivSwitchStatus;
    this.tvWaitTip = tvWaitTip;
    this.tvPrice = tvPrice;
    this.tvServiceTime = tvServiceTime;
    this.tvOrderText = tvOrderText;
    this.layoutCallTime = layoutCallTime;
    this.tvCallTimeTitle = tvCallTimeTitle;
    this.tvCallTimeStatus = tvCallTimeStatus;
    this.tvCallTimeTip = tvCallTimeTip;
    this.layoutInquiryCallTime = layoutInquiryCallTime;
    this.tvCallTimeValue = tvCallTimeValue;
    this.ivCloseInquiryCallTime = ivCloseInquiryCallTime;
    this.layoutMaxOrder = layoutMaxOrder;
    this.tvMaxOrderTip = tvMaxOrderTip;
    this.tvMaxOrderTitle = tvMaxOrderTitle;
    this.tvToDetails = tvToDetails;
  }

  /**
   * Returns the same root instance on every call; the binding creates no views after bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorInquirySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params and the root element's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorInquirySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which is
    // what bind expects. When attachToParent is true the root is added afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_doctor_inquiry_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorInquirySettingBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // With eighteen lookups in sequence, a layout missing both layout_content and tv_to_details
      // reports only layout_content, the first one reached.
      id = R.id.layout_content;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_open_service;
      TextView tvOpenService = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenService == null) {
        break missingId;
      }

      id = R.id.iv_switch_status;
      ImageView ivSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tv_wait_tip;
      TextView tvWaitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_order_text;
      TextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderText == null) {
        break missingId;
      }

      id = R.id.layout_call_time;
      LinearLayout layoutCallTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallTime == null) {
        break missingId;
      }

      id = R.id.tv_call_time_title;
      TextView tvCallTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_time_status;
      TextView tvCallTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_time_tip;
      TextView tvCallTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeTip == null) {
        break missingId;
      }

      id = R.id.layout_inquiry_call_time;
      LinearLayout layoutInquiryCallTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutInquiryCallTime == null) {
        break missingId;
      }

      id = R.id.tv_call_time_value;
      TextView tvCallTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeValue == null) {
        break missingId;
      }

      id = R.id.iv_close_inquiry_call_time;
      ImageView ivCloseInquiryCallTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInquiryCallTime == null) {
        break missingId;
      }

      // The maximum order lookups come after the call time views, so a missing call time view is
      // reported ahead of any missing order view.
      id = R.id.layout_max_order;
      LinearLayout layoutMaxOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxOrder == null) {
        break missingId;
      }

      id = R.id.tv_max_order_tip;
      TextView tvMaxOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_max_order_title;
      TextView tvMaxOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_details;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. A root other than a LinearLayout throws
      // ClassCastException on this cast.
      return new DoctorInquirySettingBinding((LinearLayout) rootView, layoutContent, tvOpenService, ivSwitchStatus, tvWaitTip, tvPrice, tvServiceTime, tvOrderText, layoutCallTime, tvCallTimeTitle, tvCallTimeStatus, tvCallTimeTip, layoutInquiryCallTime, tvCallTimeValue, ivCloseInquiryCallTime, layoutMaxOrder, tvMaxOrderTip, tvMaxOrderTitle, tvToDetails);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName turns it into a
    // full name such as package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

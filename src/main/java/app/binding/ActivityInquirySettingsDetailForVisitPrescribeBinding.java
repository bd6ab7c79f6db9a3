/*
 * Holds the views of activity_inquiry_settings_detail_for_visit_prescribe: a title bar bound
 * through LayoutTitleBarTextBinding, an ImageView, a LinearLayout container and a TextView.
 * Instances come from inflate, which inflates the layout and calls bind, or from bind on an
 * existing tree. bind checks the four ids in a fixed order, then hands the views to the private
 * constructor. A missing id instead ends in a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.activity_inquiry_settings_detail_for_visit_prescribe
 */
public final class ActivityInquirySettingsDetailForVisitPrescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LayoutTitleBarTextBinding, not LayoutTitleBarBinding; the view under
   * R.id.title_bar_container is wrapped with that binding in bind and is not kept on its own.
   */
  @NonNull
  public final LayoutTitleBarTextBinding titleBarContainer;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layoutSetNum;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * Private; only bind calls it, once all four lookups have returned non-null views.
   */
  private ActivityInquirySettingsDetailForVisitPrescribeBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarTextBinding titleBarContainer, @NonNull ImageView ivSwitch, @NonNull LinearLayout layoutSetNum, @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.titleBarContainer = titleBarContainer;
    this.ivSwitch = ivSwitch;
    this.layoutSetNum = layoutSetNum;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquirySettingsDetailForVisitPrescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquirySettingsDetailForVisitPrescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below; a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_inquiry_settings_detail_for_visit_prescribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquirySettingsDetailForVisitPrescribeBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the value being sought, which is the only way the code after this block
    // learns which lookup failed.
    missingId: {
      id = R.id.title_bar_container;
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      LayoutTitleBarTextBinding binding_titleBarContainer = LayoutTitleBarTextBinding.bind(titleBarContainer);

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_set_num;
      // The generic lookup casts to LinearLayout here; a view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      LinearLayout layoutSetNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNum == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInquirySettingsDetailForVisitPrescribeBinding((LinearLayout) rootView, binding_titleBarContainer, ivSwitch, layoutSetNum, tvVisitNum);
    }
    // The message uses the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

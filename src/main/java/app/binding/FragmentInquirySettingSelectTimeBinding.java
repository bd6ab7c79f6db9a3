/*
 * Holds typed references to ivBack, tvTitle, rvTime and tvCommit of
 * fragment_inquiry_setting_select_time under a LinearLayout root. inflate creates the view tree
 * and calls bind, which finds the four children by id, stops at the first one missing and
 * otherwise builds the instance; the binding itself sets no listeners or text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.fragment_inquiry_setting_select_time
 */
public final class FragmentInquirySettingSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private; bind is the only caller, and it passes views in field order.
   */
  private FragmentInquirySettingSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView rvTime, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvTime = rvTime;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquirySettingSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquirySettingSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind receives the inflated
    // LinearLayout rather than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inquiry_setting_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquirySettingSelectTimeBinding bind(@NonNull View rootView) {
    // Looks up each bound view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set before each lookup, so the failure message names the view that was not found
      // rather than the previous one.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rv_time must be a RecyclerView or a subclass; a view of another class with this id fails
      // the assignment with ClassCastException.
      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new FragmentInquirySettingSelectTimeBinding((LinearLayout) rootView, ivBack, tvTitle, rvTime, tvCommit);
    }
    // The message carries the full resource name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

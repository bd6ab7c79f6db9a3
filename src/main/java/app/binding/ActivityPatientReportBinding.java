/*
 * Holds the views of activity_patient_report: a LinearLayout, a title bar bound through
 * LayoutTitleBarBinding, and three TextViews. inflate builds the layout and passes its root to
 * bind, which can also be called on an existing tree. bind looks up five ids in order, wraps the
 * title bar, and gives the results to the private constructor. The first missing id ends the
 * lookup with a NullPointerException naming it.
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
import com.selrero.msdoctorassistant.R;

/**
 * Views of a doctor's check-in setting (activity_patient_report).
 */
public final class ActivityPatientReportBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReportNum;

  /**
   * Under the id title_bar_container, but stored as a LayoutTitleBarBinding built in bind; the raw
   * container view is not kept.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBarContainer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReportNum;

  /**
   * Private, so instances exist only after bind's null checks.
   */
  private ActivityPatientReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llReportNum, @NonNull LayoutTitleBarBinding titleBarContainer, @NonNull TextView tvEdit, @NonNull TextView tvReplyContent, @NonNull TextView tvReportNum) {
    this.rootView = rootView;
    this.llReportNum = llReportNum;
    this.titleBarContainer = titleBarContainer;
    this.tvEdit = tvEdit;
    this.tvReplyContent = tvReplyContent;
    this.tvReportNum = tvReportNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityPatientReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with ll_report_num, then title_bar_container, tv_edit, tv_reply_content and
    // tv_report_num. If tv_edit and tv_report_num are both absent, id is R.id.tv_edit at the
    // break, so only that one is named.
    missingId: {
      id = R.id.ll_report_num;
      // The generic lookup casts to LinearLayout here; a view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      LinearLayout llReportNum = ViewBindings.findChildViewById(rootView, id);
      if (llReportNum == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, before tv_edit is looked up.
      LayoutTitleBarBinding binding_titleBarContainer = LayoutTitleBarBinding.bind(titleBarContainer);

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_report_num;
      TextView tvReportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPatientReportBinding((RelativeLayout) rootView, llReportNum, binding_titleBarContainer, tvEdit, tvReplyContent, tvReportNum);
    }
    // The message gives the first missing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

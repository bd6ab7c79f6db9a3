/*
 * Gives the reply editor screen typed access to its root RelativeLayout, its reply text field and
 * the included title bar. The constructor is private, so instances come either from inflate, which
 * builds the layout and hands its root to bind, or from bind called on a root inflated elsewhere.
 * bind returns only a fully filled binding; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the check-in reply editor (activity_patient_report_edit).
 */
public final class ActivityPatientReportEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LayoutTitleBarTextBinding titleBarContainer;

  private ActivityPatientReportEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReply, @NonNull LayoutTitleBarTextBinding titleBarContainer) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root's layout_ attributes be resolved
    // against it. Attaching is done below instead, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_patient_report_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityPatientReportEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      LayoutTitleBarTextBinding binding_titleBarContainer = LayoutTitleBarTextBinding.bind(titleBarContainer);

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
      return new ActivityPatientReportEditBinding((RelativeLayout) rootView, etReply, binding_titleBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

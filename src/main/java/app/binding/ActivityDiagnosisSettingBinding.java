/*
 * Gives the diagnosis settings screen typed references to its views, two of which are includes
 * wrapped in their own bindings. inflate builds the tree and passes its root to bind. bind finds
 * five children in order and creates each nested binding right after its include is found. It
 * builds the outer binding only if all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the diagnosis settings (activity_diagnosis_setting).
 */
public final class ActivityDiagnosisSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editTv;

  /**
   * Nested binding for the empty-state include, of a different type than the title bar's.
   */
  @NonNull
  public final LayoutEmptyAddBinding layoutEmpty;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RecyclerView rvDiagnosis;

  @NonNull
  public final TextView usedTitleTv;

  private ActivityDiagnosisSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView editTv, @NonNull LayoutEmptyAddBinding layoutEmpty, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull RecyclerView rvDiagnosis, @NonNull TextView usedTitleTv) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitleBar = layoutTitleBar;
    this.rvDiagnosis = rvDiagnosis;
    this.usedTitleTv = usedTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below does it and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_diagnosis_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityDiagnosisSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id on the failed lookup, and the success path returns inside
    // it.
    missingId: {
      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built before the title bar include is even looked up, so both nested bindings are made in
      // declaration order.
      LayoutEmptyAddBinding binding_layoutEmpty = LayoutEmptyAddBinding.bind(layoutEmpty);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rv_diagnosis;
      RecyclerView rvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (rvDiagnosis == null) {
        break missingId;
      }

      id = R.id.used_title_tv;
      TextView usedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (usedTitleTv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException.
      return new ActivityDiagnosisSettingBinding((RelativeLayout) rootView, editTv, binding_layoutEmpty, binding_layoutTitleBar, rvDiagnosis, usedTitleTv);
    }
    // If only used_title_tv is missing, id is R.id.used_title_tv and the message ends in
    // id/used_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the template editor typed references to its views so callers need not search by id. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each child in a
 * fixed order, wraps the included title bar in its own binding, and only then calls the private
 * constructor. An instance therefore exists only when every lookup succeeded, and its fields are
 * final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.flowlayout.TagFlowLayout;

/**
 * Views of the template editor (activity_add_medicine_template).
 */
public final class ActivityAddMedicineTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView drugList;

  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final TagFlowLayout flowDiagnosis;

  /**
   * A nested binding for the included title bar, so its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llAddDrug;

  @NonNull
  public final LinearLayout llDiagnosisAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way to build one; the arguments are stored unchecked because bind
   * has already rejected nulls.
   */
  private ActivityAddMedicineTemplateBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView drugList, @NonNull EditText etTemplateName, @NonNull TagFlowLayout flowDiagnosis, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout llAddDrug, @NonNull LinearLayout llDiagnosisAdd, @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.drugList = drugList;
    this.etTemplateName = etTemplateName;
    this.flowDiagnosis = flowDiagnosis;
    this.layoutTitleBar = layoutTitleBar;
    this.llAddDrug = llAddDrug;
    this.llDiagnosisAdd = llDiagnosisAdd;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMedicineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMedicineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only lends layout params and
    // attaching is left to addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_medicine_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityAddMedicineTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first missing view, and the success path returns from
    // inside it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.drug_list;
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // view has the id.
      RecyclerView drugList = ViewBindings.findChildViewById(rootView, id);
      if (drugList == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.flow_diagnosis;
      TagFlowLayout flowDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (flowDiagnosis == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the later ids here are checked.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.ll_add_drug;
      LinearLayout llAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (llAddDrug == null) {
        break missingId;
      }

      id = R.id.ll_diagnosis_add;
      LinearLayout llDiagnosisAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosisAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAddMedicineTemplateBinding((RelativeLayout) rootView, drugList, etTemplateName, flowDiagnosis, binding_layoutTitleBar, llAddDrug, llDiagnosisAdd, tvDelete, tvSave);
    }
    // id still holds the last id tried; if only tv_save is absent, getResourceName gives text
    // ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

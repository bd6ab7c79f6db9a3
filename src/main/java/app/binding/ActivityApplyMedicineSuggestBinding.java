/*
 * Gives the medicine-application answer screen typed references to its views, including a nested
 * binding for the included title bar. The inflate overloads build the tree and pass its root to
 * bind. bind checks eight plain views in order and the title bar include last, and only then calls
 * the private constructor with a RelativeLayout root. Nothing is created when any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.selrero.msdoctorassistant.widget.flowlayout.TagFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the doctor's answer to a medicine application (activity_apply_medicine_suggest).
 */
public final class ActivityApplyMedicineSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageTipView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TagFlowLayout diagnoseFlowLayout;

  @NonNull
  public final RecyclerView medicineRecyclerView;

  @NonNull
  public final TextView patientInfoTv;

  @NonNull
  public final TextView templateAddTv;

  @NonNull
  public final EditText templateEt;

  @NonNull
  public final TextView templateTv;

  /**
   * Holds the include's own binding rather than its root view; its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBarContainer;

  /**
   * Only bind calls this, after every argument was found non-null.
   */
  private ActivityApplyMedicineSuggestBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageTipView, @NonNull TextView applyTv, @NonNull TagFlowLayout diagnoseFlowLayout, @NonNull RecyclerView medicineRecyclerView, @NonNull TextView patientInfoTv, @NonNull TextView templateAddTv, @NonNull EditText templateEt, @NonNull TextView templateTv, @NonNull LayoutTitleBarBinding titleBarContainer) {
    this.rootView = rootView;
    this.ageTipView = ageTipView;
    this.applyTv = applyTv;
    this.diagnoseFlowLayout = diagnoseFlowLayout;
    this.medicineRecyclerView = medicineRecyclerView;
    this.patientInfoTv = patientInfoTv;
    this.templateAddTv = templateAddTv;
    this.templateEt = templateEt;
    this.templateTv = templateTv;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMedicineSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMedicineSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below adds the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_apply_medicine_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityApplyMedicineSuggestBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break, and the normal path returns inside it, so the code
    // after it is the failure path.
    missingId: {
      id = R.id.age_tip_view;
      TextView ageTipView = ViewBindings.findChildViewById(rootView, id);
      if (ageTipView == null) {
        break missingId;
      }

      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.diagnose_flow_layout;
      // The cast to TagFlowLayout happens at this assignment, so a view with this id but of
      // another type throws ClassCastException here.
      TagFlowLayout diagnoseFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseFlowLayout == null) {
        break missingId;
      }

      id = R.id.medicine_recycler_view;
      RecyclerView medicineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medicineRecyclerView == null) {
        break missingId;
      }

      id = R.id.patient_info_tv;
      TextView patientInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoTv == null) {
        break missingId;
      }

      id = R.id.template_add_tv;
      TextView templateAddTv = ViewBindings.findChildViewById(rootView, id);
      if (templateAddTv == null) {
        break missingId;
      }

      id = R.id.template_et;
      EditText templateEt = ViewBindings.findChildViewById(rootView, id);
      if (templateEt == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      // Checked last, so a missing title bar is reported only after the eight ids above all
      // passed.
      id = R.id.title_bar_container;
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      // The nested binding is built from the include's root before the outer binding is
      // constructed.
      LayoutTitleBarBinding binding_titleBarContainer = LayoutTitleBarBinding.bind(titleBarContainer);

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityApplyMedicineSuggestBinding((RelativeLayout) rootView, ageTipView, applyTv, diagnoseFlowLayout, medicineRecyclerView, patientInfoTv, templateAddTv, templateEt, templateTv, binding_titleBarContainer);
    }
    // id is the last one assigned; if template_et is missing, getResourceName gives text ending in
    // id/template_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

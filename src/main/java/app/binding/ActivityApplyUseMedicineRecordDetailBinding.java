/*
 * Gives the record detail screen typed references to its views. inflate builds the tree and passes
 * its root to bind, which finds seven children in the order they are declared and creates the
 * binding only if all are present. The result is a RelativeLayout root plus final fields that
 * never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Views of an answered medicine application (activity_apply_use_medicine_record_detail).
 */
public final class ActivityApplyUseMedicineRecordDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id cl_content must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final TagFlowLayout flowDiagnosis;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMedicine;

  /**
   * A RelativeLayout below the root, separate from rootView although it has the same type.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAdvise;

  @NonNull
  public final TextView tvUserInfo;

  private ActivityApplyUseMedicineRecordDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clContent, @NonNull TagFlowLayout flowDiagnosis, @NonNull ImageView ivBack, @NonNull RecyclerView rvMedicine, @NonNull RelativeLayout titleLayout, @NonNull TextView tvAdvise, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flowDiagnosis = flowDiagnosis;
    this.ivBack = ivBack;
    this.rvMedicine = rvMedicine;
    this.titleLayout = titleLayout;
    this.tvAdvise = tvAdvise;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyUseMedicineRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: there is no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyUseMedicineRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches instead, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_use_medicine_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static ActivityApplyUseMedicineRecordDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the absent view.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flow_diagnosis;
      TagFlowLayout flowDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (flowDiagnosis == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // There is no include here; every child is a plain view fetched directly by id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // findChildViewById skips the root itself, so this finds a descendant RelativeLayout, not
      // rootView.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_advise;
      TextView tvAdvise = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvise == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ActivityApplyUseMedicineRecordDetailBinding((RelativeLayout) rootView, clContent, flowDiagnosis, ivBack, rvMedicine, titleLayout, tvAdvise, tvUserInfo);
    }
    // For example, a missing tv_advise leaves id at R.id.tv_advise, and the message ends in
    // id/tv_advise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the team doctor detail screen typed access to its views. These are a root LinearLayout, a
 * back button in the title bar, a content column, a hint block with a RecyclerView, two included
 * layouts for team info and the chief doctor, and a team member list with a no-member label.
 * inflate builds the layout and passes its root to bind. bind looks up twelve entries in a fixed
 * order, binds each include through its own binding class, and returns only when all of them are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

/**
 * Binding for activity_team_doctor_detail: the team's card and its chief doctor are included
 * layouts with their own bindings.
 */
public final class ActivityTeamDoctorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Binding of the included team info layout, built in bind from the view that carries the
   * include's id.
   */
  @NonNull
  public final IncludeTeamInfoBinding includeTeamInfo;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final RecyclerView rvHintText;

  @NonNull
  public final TextView tvHintContent;

  /**
   * Binding of the included chief doctor layout, built the same way as includeTeamInfo.
   */
  @NonNull
  public final IncludeTeamChiefDoctorBinding includeChiefDoctor;

  @NonNull
  public final TextView tvMemberLabel;

  /**
   * Shown or hidden against rvTeamMember by the caller; nothing here sets visibility.
   */
  @NonNull
  public final TextView tvNoMember;

  @NonNull
  public final RecyclerView rvTeamMember;

  private ActivityTeamDoctorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull IncludeTeamInfoBinding includeTeamInfo, @NonNull LinearLayout llHint,
      @NonNull TextView tvHintTitle, @NonNull RecyclerView rvHintText,
      @NonNull TextView tvHintContent, @NonNull IncludeTeamChiefDoctorBinding includeChiefDoctor,
      @NonNull TextView tvMemberLabel, @NonNull TextView tvNoMember,
      @NonNull RecyclerView rvTeamMember) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.includeTeamInfo = includeTeamInfo;
    this.llHint = llHint;
    this.tvHintTitle = tvHintTitle;
    this.rvHintText = rvHintText;
    this.tvHintContent = tvHintContent;
    this.includeChiefDoctor = includeChiefDoctor;
    this.tvMemberLabel = tvMemberLabel;
    this.tvNoMember = tvNoMember;
    this.rvTeamMember = rvTeamMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied because no layout
    // params can be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root, which bind casts. addView
    // then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDoctorDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; a missing
      // title_bar is named ahead of anything else.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.include_team_info;
      View includeTeamInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includeTeamInfoView == null) {
        break missingId;
      }
      // Binding the include here means an exception from IncludeTeamInfoBinding.bind propagates
      // before ll_hint and the later views are searched.
      IncludeTeamInfoBinding includeTeamInfo = IncludeTeamInfoBinding.bind(includeTeamInfoView);

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.rv_hint_text;
      RecyclerView rvHintText = ViewBindings.findChildViewById(rootView, id);
      if (rvHintText == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.include_chief_doctor;
      View includeChiefDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (includeChiefDoctorView == null) {
        break missingId;
      }
      // Same pattern as the team info include: the include's view is found by its id, then its
      // contents are bound.
      IncludeTeamChiefDoctorBinding includeChiefDoctor = IncludeTeamChiefDoctorBinding.bind(includeChiefDoctorView);

      id = R.id.tv_member_label;
      TextView tvMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_member;
      TextView tvNoMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMember == null) {
        break missingId;
      }

      id = R.id.rv_team_member;
      RecyclerView rvTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamMember == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTeamDoctorDetailBinding((LinearLayout) rootView, titleBar, ivBack,
          llContent, includeTeamInfo, llHint, tvHintTitle, rvHintText, tvHintContent,
          includeChiefDoctor, tvMemberLabel, tvNoMember, rvTeamMember);
    }
    // Resolves the id left by the failed lookup to its full resource name. For example,
    // package:id/rv_team_member is reported when the member list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

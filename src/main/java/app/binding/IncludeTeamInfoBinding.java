/*
 * Inflates or wraps a LinearLayout-rooted layout and resolves four text views below it by id into
 * public final fields, so callers set text without repeated lookups. inflate creates the views and
 * hands the root to bind, and bind can also wrap a view hierarchy that already exists. A missing
 * view raises NullPointerException naming the id, and a root that is not a LinearLayout fails at
 * the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

/**
 * Binding for include_team_info, a team's card: name, type, member count and creation time.
 */
public final class IncludeTeamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamType;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvCreateTime;

  private IncludeTeamInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamType, @NonNull TextView tvMemberNum, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.tvTeamName = tvTeamName;
    this.tvTeamType = tvTeamType;
    this.tvMemberNum = tvMemberNum;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_team_info, parent, false);
    // Adding the view here, after inflating with attach false, keeps root pointing at the inflated
    // layout. Passing true therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeamInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_team_name;
      // findChildViewById is generic, so a view with this id that is not a TextView throws
      // ClassCastException on this assignment instead of being reported as missing.
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      return new IncludeTeamInfoBinding((LinearLayout) rootView, tvTeamName, tvTeamType,
          tvMemberNum, tvCreateTime);
    }
    // getResourceName yields the package:id/entry form, so a missing tv_create_time shows up as
    // its full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

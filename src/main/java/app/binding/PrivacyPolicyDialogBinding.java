/*
 * Holds typed references to the six child views of the dialog_privacy_policy layout, whose root is
 * a RelativeLayout. inflate creates the tree, and bind then resolves the children by id in a fixed
 * order, stopping at the first one that is absent. A missing child produces a NullPointerException
 * whose message carries that id's resource name. A layout edit that drops a view therefore fails
 * at binding time rather than later, when the view is used.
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
 * ViewBinding for R.layout.dialog_privacy_policy
 */
public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  /**
   * Looked up by R.id.layout_update_dialog. It is a view below the root, not the root itself,
   * because lookups search only below rootView.
   */
  @NonNull
  public final LinearLayout updateDialogLayout;

  /**
   * Declared as plain View, so bind accepts whatever view type carries R.id.top_iv; code that
   * needs image-specific methods must cast it.
   */
  @NonNull
  public final View topImage;

  @NonNull
  public final TextView agreementContent;

  private PrivacyPolicyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView agreeText,
      @NonNull TextView disagreeText, @NonNull LinearLayout updateDialogLayout,
      @NonNull View topImage, @NonNull TextView agreementContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.updateDialogLayout = updateDialogLayout;
    this.topImage = topImage;
    this.agreementContent = agreementContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_tv_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.layout_update_dialog;
      LinearLayout updateDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogLayout == null) {
        break missingId;
      }

      id = R.id.top_iv;
      View topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      return new PrivacyPolicyDialogBinding((RelativeLayout) rootView, bottomLayout, agreeText,
          disagreeText, updateDialogLayout, topImage, agreementContent);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // dialog_agreement_tv_disagree leaves id at that constant after two successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

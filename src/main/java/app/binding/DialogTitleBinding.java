/*
 * Inflates or wraps the dialog_title_layout_v2 view tree and keeps typed references to its
 * RelativeLayout root and six children: two text fields, an image, a LinearLayout and two
 * TextViews named as buttons. Both inflate overloads end in bind, which looks up every child by
 * resource ID and builds the instance only when all of them are found. If one is missing, bind
 * throws a NullPointerException that names it. The fields are final and public, so callers read
 * them directly and they never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutUpdateDialog;

  @NonNull
  public final TextView negtiveBtn;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private DialogTitleBinding(@NonNull RelativeLayout root, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutUpdateDialog, @NonNull TextView negtiveBtn,
      @NonNull TextView positiveBtn) {
    this.root = root;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.ivImage = ivImage;
    this.layoutUpdateDialog = layoutUpdateDialog;
    this.negtiveBtn = negtiveBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params on the XML root, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match
    // parent, while addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Breaking out of the labeled block skips the return and goes to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_update_dialog;
      LinearLayout layoutUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateDialog == null) {
        break missingId;
      }

      id = R.id.negtive_btn;
      TextView negtiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (negtiveBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogTitleBinding((RelativeLayout) rootView, dialogMessage, dialogTitle, ivImage,
          layoutUpdateDialog, negtiveBtn, positiveBtn);
    }
    // For example, if negtive_btn is absent, id still equals R.id.negtive_btn, and getResourceName
    // returns its full "package:id/negtive_btn" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

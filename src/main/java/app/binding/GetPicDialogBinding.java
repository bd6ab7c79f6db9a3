/*
 * Binds the photo-choice dialog layout to typed references so callers can reach its root and its
 * four buttons without doing their own view lookups. Both inflate overloads end in bind, which
 * finds each button by id beneath the root. The instance is built only once every button is found;
 * a missing one stops binding with an exception that names its id. The references never change
 * after construction, so one instance stays tied to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

/**
 * 选择照片弹窗
 */
public final class GetPicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * 选择照片
   */
  @NonNull
  public final Button btnSelect;

  /**
   * 拍摄照片
   */
  @NonNull
  public final Button btnStartCamera;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private GetPicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull Button btnDelete, @NonNull Button btnSelect,
      @NonNull Button btnStartCamera) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.btnStartCamera = btnStartCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // root is the layout's own root rather than the parent. A given parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_get_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetPicDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names the first missing
    // button; later buttons are not looked up.
    int id;
    missingId: {
      id = R.id.dialog_get_pic_btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_get_pic_btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_get_pic_btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.dialog_get_pic_btn_start_camera;
      Button btnStartCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCamera == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new GetPicDialogBinding((LinearLayout) rootView, btnCancel, btnDelete, btnSelect,
          btnStartCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a service data entry layout, whose root is an RLinearLayout, to its number and title text
 * views. Both inflate overloads delegate to bind, which casts the root first and then requires
 * both text views by id. A missing view raises a NullPointerException naming that id. The root is
 * exposed twice: through getRoot and through the public layout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;

/**
 * 服务数据文字条目
 */
public final class ServiceDataTextBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final RLinearLayout layout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ServiceDataTextBinding(@NonNull RLinearLayout rootView, @NonNull RLinearLayout layout,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDataTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDataTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds to parent only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_service_data_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the cast runs before any lookup, a root of the wrong type fails with
   * ClassCastException before the missing-id checks are reached.
   */
  @NonNull
  public static ServiceDataTextBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the "layout" field
    RLinearLayout rootView2 = (RLinearLayout) rootView;

    // id holds the current lookup. If tv_num is missing, tv_title is never searched and the
    // message names tv_num.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView2 is passed for both the root and layout parameters, which makes the two fields
      // identical.
      return new ServiceDataTextBinding(rootView2, rootView2, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

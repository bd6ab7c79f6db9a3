/*
 * Wraps the mykeyboardview layout, whose root is itself a MyKeyboardView, so bind has no children
 * to look up and only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.widget.numberkeyboard.MyKeyboardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MyKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final MyKeyboardView rootView;

  private MyKeyboardViewBinding(@NonNull MyKeyboardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.mykeyboardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyKeyboardViewBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would have a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MyKeyboardView.
    return new MyKeyboardViewBinding((MyKeyboardView) rootView);
  }
}

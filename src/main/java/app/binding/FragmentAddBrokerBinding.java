/*
 * Binds the fragment_add_broker layout: a RelativeLayout root holding an included title bar, a
 * LinearLayout, an RLinearLayout and a TextView. Every path goes through bind, so a returned
 * instance has all four references non-null. The title bar is looked up and wrapped first, so a
 * title bar that is missing or incomplete stops binding before any other lookup runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddBrokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding built from the view with ID layout_title_bar, not the raw view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RLinearLayout call;

  @NonNull
  public final TextView callText;

  private FragmentAddBrokerBinding(@NonNull RelativeLayout root,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull LinearLayout content,
      @NonNull RLinearLayout call, @NonNull TextView callText) {
    this.root = root;
    this.titleBar = titleBar;
    this.content = content;
    this.call = call;
    this.callText = callText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment waits for the explicit addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBrokerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind also casts the found view to RelativeLayout, so the included layout's root
      // must have that type as well.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rll_call;
      RLinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentAddBrokerBinding((RelativeLayout) rootView, binding_titleBar, content,
          call, callText);
    }
    // For example, if rll_call is missing, id holds R.id.rll_call at the break, and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

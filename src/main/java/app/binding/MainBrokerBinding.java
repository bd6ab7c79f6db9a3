/*
 * Binds the broker main page layout to a bottom navigation view and a FrameLayout container,
 * beneath a RelativeLayout root. Inflation goes through bind, which requires both children and
 * throws a NullPointerException naming the first missing id. The references are final and tied to
 * one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrero.msdoctorassistant.R;

/**
 * 经纪人主页
 */
public final class MainBrokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Plain FrameLayout used as a container; the layout must declare exactly this class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout fragmentContainerViewBroker;

  private MainBrokerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout fragmentContainerViewBroker) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerViewBroker = fragmentContainerViewBroker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches manually if asked; a null parent with attachToParent
    // true fails on addView.
    View root = inflater.inflate(R.layout.fragment_main_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBrokerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break reports the child that was not found; the
    // bottom navigation view is checked first.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_broker;
      FrameLayout fragmentContainerViewBroker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewBroker == null) {
        break missingId;
      }

      // Cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new MainBrokerBinding((RelativeLayout) rootView, bottomNavigationView,
          fragmentContainerViewBroker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

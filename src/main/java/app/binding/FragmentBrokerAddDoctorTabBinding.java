/*
 * Gives the add-doctor tab fragment typed access to its root LinearLayout, two title text views
 * and a ViewPager2. Only the three-argument inflate is offered. It passes the inflated root to
 * bind, which checks the three views in order and throws for the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code fragment_broker_add_doctor_tab.xml} (BrokerAddDoctorTabFragment).
 */
public final class FragmentBrokerAddDoctorTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvQrTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBrokerAddDoctorTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddTitle, @NonNull TextView tvQrTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvAddTitle = tvAddTitle;
    this.tvQrTitle = tvQrTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind can also be called on its own with a view inflated elsewhere, such as a fragment's root;
   * that view must be a LinearLayout.
   */
  @NonNull
  public static FragmentBrokerAddDoctorTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException for any
      // other root type.
      return new FragmentBrokerAddDoctorTabBinding((LinearLayout) rootView, tvAddTitle, tvQrTitle,
          viewPager);
    }
    // For example, a layout lacking tv_qr_title ends the block at that check, and the message
    // names package:id/tv_qr_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBrokerAddDoctorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_broker_add_doctor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

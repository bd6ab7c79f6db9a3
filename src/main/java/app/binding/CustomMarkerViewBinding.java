package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the custom marker layout. contentText is the only required child.
 */
public final class CustomMarkerViewBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final TextView contentText;

  private CustomMarkerViewBinding(@b0_2 RelativeLayout rootView,
      @b0_2 TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @b0_2
  public RelativeLayout d() {
    return rootView;
  }

  @b0_2
  public static CustomMarkerViewBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static CustomMarkerViewBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static CustomMarkerViewBinding bind(@b0_2 View rootView) {
    int id = R.ViewIds.tvContent;
    TextView contentText = (TextView) d_2.a(rootView, id);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new CustomMarkerViewBinding((RelativeLayout) rootView, contentText);
  }
}

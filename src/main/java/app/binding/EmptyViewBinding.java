package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the empty-state item layout. Only bind creates instances, so both fields are non-null.
 */
public final class EmptyViewBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final ImageView emptyImage;

  @b0_2
  public final TextView emptyText;

  private EmptyViewBinding(@b0_2 RelativeLayout rootView, @b0_2 ImageView emptyImage,
      @b0_2 TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @b0_2
  public RelativeLayout d() {
    return rootView;
  }

  @b0_2
  public static EmptyViewBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static EmptyViewBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static EmptyViewBinding bind(@b0_2 View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The image is checked first, so if both views are missing only its id is reported.
    missingId: {
      id = R.ViewIds.iv_empty_image;
      ImageView emptyImage = (ImageView) d_2.a(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_empty_text;
      TextView emptyText = (TextView) d_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new EmptyViewBinding((RelativeLayout) rootView, emptyImage, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_broker_my_business_card layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout and pass the root to bind. bind finds
 * four views by id; for the title bar include, it wraps the found view in a nested
 * LayoutTitleBarBinding instead of storing the raw view. The first id that is not found ends bind
 * with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

public final class MyBusinessCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Holds a nested binding rather than a view, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView brokerInfoImage;

  @NonNull
  public final RTextView saveToAlbumButton;

  private MyBusinessCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ImageView brokerInfoImage, @NonNull RTextView saveToAlbumButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
    this.brokerInfoImage = brokerInfoImage;
    this.saveToAlbumButton = saveToAlbumButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root itself; attaching, when asked
    // for, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broker_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBusinessCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if rtv_save_to_album is the only missing view, three lookups succeed and the
    // message names rtv_save_to_album.
    missingId: {
      id = R.id.layout_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Any exception thrown by LayoutTitleBarBinding.bind propagates out of this method before
      // riv_broker_info is looked up.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.riv_broker_info;
      ImageView brokerInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoImage == null) {
        break missingId;
      }

      id = R.id.rtv_save_to_album;
      RTextView saveToAlbumButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToAlbumButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast only after all four
      // lookups have passed.
      return new MyBusinessCardBinding((RelativeLayout) rootView, bottomLayout, titleBar,
          brokerInfoImage, saveToAlbumButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

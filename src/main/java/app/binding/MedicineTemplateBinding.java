/*
 * Resolves a list screen rooted in a RelativeLayout: a ConstraintLayout, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and an included title bar, each found by id below the root.
 * inflate builds the hierarchy and calls bind, which checks the ids in a fixed order before
 * building the instance. The included bar is not stored as a view but wrapped by
 * LayoutTitleBarBinding.bind, so callers use that binding object rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

/**
 * Views of the prescription template list (medicine_template).
 */
public final class MedicineTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBarBinding titleBarContainer;

  /**
   * Called only from bind, after every lookup has succeeded, and the title bar arrives here
   * already wrapped in its own binding.
   */
  private MedicineTemplateBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bottomCl, @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleBarBinding titleBarContainer) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medicine_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing is reported by its id's name.
   */
  @NonNull
  public static MedicineTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      // Looked up as a plain View because it is passed straight to LayoutTitleBarBinding.bind
      // rather than stored.
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates directly and does not pass through
      // the missing-id report below, so its message comes from that call rather than from this
      // method.
      LayoutTitleBarBinding binding_titleBarContainer = LayoutTitleBarBinding.bind(titleBarContainer);

      return new MedicineTemplateBinding((RelativeLayout) rootView, bottomCl, emptyLayout, recyclerView, refreshLayout, binding_titleBarContainer);
    }
    // id holds the last value set before the break. A missing title_bar_container is reported by
    // that name only after the four lookups before it have all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for the fragment_broker_my_drugstore layout. inflate parses the layout and
 * passes the root to bind. bind looks up six required children by id in a fixed order and wraps
 * the two included layouts in their own bindings. The first child not found stops the lookup with
 * a NullPointerException naming that id, so a binding exists only with every final field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

public final class BrokerMyDrugstoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included empty-view layout, built from the child found under layout_empty_view.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView managerMyBrokerTvNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBindStore;

  private BrokerMyDrugstoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull TextView managerMyBrokerTvNum, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvBindStore) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTitleBar = layoutTitleBar;
    this.managerMyBrokerTvNum = managerMyBrokerTvNum;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBindStore = tvBindStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerMyDrugstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerMyDrugstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while parent still
    // provides layout params. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_broker_my_drugstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerMyDrugstoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The block ends in a return, so reaching the code after it always means a view is
        // missing.
        missingId: {
            id = R.id.layout_empty_view;
            View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyView == null) {
                break missingId;
            }
            // The included layout's own bind runs here and can throw for its own missing children
            // before the later lookups are tried.
            LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

            id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

            id = R.id.manger_my_broker_tv_num;
            TextView managerMyBrokerTvNum = ViewBindings.findChildViewById(rootView, id);
            if (managerMyBrokerTvNum == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_bind_store;
            TextView tvBindStore = ViewBindings.findChildViewById(rootView, id);
            if (tvBindStore == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a RelativeLayout
            // fails here with ClassCastException.
            return new BrokerMyDrugstoreBinding((RelativeLayout) rootView, binding_layoutEmptyView,
                    binding_layoutTitleBar, managerMyBrokerTvNum, recyclerView, smartRefreshLayout,
                    tvBindStore);
        }
        // getResourceName yields package:type/entry, so a missing recycler_view gives a message
        // ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

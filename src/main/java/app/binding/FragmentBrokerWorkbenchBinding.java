/*
 * Binds the fragment_broker_workbench layout: a RelativeLayout root with a title bar, a broker
 * RecyclerView and a SmartRefreshLayout. The title bar is an included layout, so bind finds its
 * root view and wraps it in a LayoutTitleBarBlueBinding rather than exposing a plain view. Lookups
 * run in a fixed order, and the first missing ID is reported by name through a
 * NullPointerException. The inflate methods load the layout and end in that same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

public final class FragmentBrokerWorkbenchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView brokerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding over the included title bar; its own child views are reached through it.
     */
    @NonNull
    public final LayoutTitleBarBlueBinding titleBar;

    /**
     * The title bar binding comes second in the argument list, ahead of the list and refresh
     * layout, matching the order in which bind finds them.
     */
    private FragmentBrokerWorkbenchBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutTitleBarBlueBinding titleBar, @NonNull RecyclerView brokerList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.brokerList = brokerList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrokerWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrokerWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_broker_workbench, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrokerWorkbenchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method before the list and
            // refresh layout are looked up.
            LayoutTitleBarBlueBinding binding_titleBar = LayoutTitleBarBlueBinding.bind(titleBar);

            id = R.id.rv_broker_workbench;
            RecyclerView brokerList = ViewBindings.findChildViewById(rootView, id);
            if (brokerList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentBrokerWorkbenchBinding((RelativeLayout) rootView, binding_titleBar,
                    brokerList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

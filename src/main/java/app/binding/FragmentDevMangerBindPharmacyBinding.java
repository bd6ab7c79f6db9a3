/*
 * Binds the fragment_dev_manger_bind_pharmacy layout with the same five required children and the
 * same lookup order as the doctor variant. These are an empty-state include and a title bar
 * include, each wrapped in a nested binding, then a count text, a RecyclerView and a
 * SmartRefreshLayout, all under a RelativeLayout root. Bind checks each ID in turn and, at the
 * first one not found, throws a NullPointerException naming it. Only the layout resource passed to
 * the inflater differs from the doctor variant.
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

public final class FragmentDevMangerBindPharmacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the recycler_view ID; the field name is shared with the doctor variant.
     */
    @NonNull
    public final RecyclerView brokerList;

    @NonNull
    public final LayoutEmptyViewBinding emptyView;

    @NonNull
    public final TextView numText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Nested binding for the included title bar, found under layout_title_bar.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    /**
     * Argument order is the lookup order in bind rather than the field order. The two nested
     * bindings and the three views all have distinct types, so a misordered call does not compile.
     */
    private FragmentDevMangerBindPharmacyBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutEmptyViewBinding emptyView, @NonNull LayoutTitleBarBinding titleBar,
            @NonNull TextView numText, @NonNull RecyclerView brokerList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.brokerList = brokerList;
        this.emptyView = emptyView;
        this.numText = numText;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevMangerBindPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevMangerBindPharmacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. It must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_dev_manger_bind_pharmacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevMangerBindPharmacyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_empty_view;
            // The empty view is checked first. A failure here, or inside LayoutEmptyViewBinding.bind,
            // stops before any later ID is checked, so later missing views go unreported.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

            id = R.id.layout_title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Any exception from the nested title bar bind propagates before the count text is
            // looked up.
            LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

            id = R.id.manger_my_broker_tv_num;
            TextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView brokerList = ViewBindings.findChildViewById(rootView, id);
            if (brokerList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout root has a
            // different type.
            return new FragmentDevMangerBindPharmacyBinding((RelativeLayout) rootView,
                    binding_emptyView, binding_titleBar, numText, brokerList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_dev_manager_workbench_broker_data layout: a LinearLayout root with a filter icon
 * and two RTextView tabs, one for all brokers and one for brokers. The inflate methods load the
 * layout and call bind, which finds the three children in order and, at the first missing one,
 * throws a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

public final class ItemDevManagerWorkbenchBrokerDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RTextView comes from an external widget library; the typed assignment from the lookup casts
     * the found view to it.
     */
    @NonNull
    public final RTextView allBrokerTab;

    @NonNull
    public final RTextView brokerTab;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Arguments follow bind's order, the filter icon and then the two tabs. Since both tabs are
     * RTextView, swapping them would compile yet bind each field to the other tab.
     */
    private ItemDevManagerWorkbenchBrokerDataBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView filterIcon, @NonNull RTextView allBrokerTab,
            @NonNull RTextView brokerTab) {
        this.rootView = rootView;
        this.allBrokerTab = allBrokerTab;
        this.brokerTab = brokerTab;
        this.filterIcon = filterIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevManagerWorkbenchBrokerDataBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevManagerWorkbenchBrokerDataBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so addView below is the only attach step. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dev_manager_workbench_broker_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevManagerWorkbenchBrokerDataBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_filter_broker;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.rtv_all_broker;
            RTextView allBrokerTab = ViewBindings.findChildViewById(rootView, id);
            if (allBrokerTab == null) {
                break missingId;
            }

            id = R.id.rtv_broker;
            RTextView brokerTab = ViewBindings.findChildViewById(rootView, id);
            if (brokerTab == null) {
                break missingId;
            }

            return new ItemDevManagerWorkbenchBrokerDataBinding((LinearLayout) rootView, filterIcon,
                    allBrokerTab, brokerTab);
        }
        // For example, if rtv_broker is missing, id still holds R.id.rtv_broker here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one row of the item_dev_manager_my_broker layout, whose root is a SwipeMenuLayout from an
 * external swipe-menu library. The row exposes a delete text, a profile image, two RLinearLayout
 * containers for doctor and pharmacy counts, and text views for those counts, the name, the phone
 * and a time. Bind checks nine IDs in order and throws a NullPointerException naming the first one
 * it cannot find. The inflate methods load the row and finish through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;

public final class ItemDevManagerMyBrokerBinding implements ViewBinding {
    /**
     * getRoot returns this as a SwipeMenuLayout, so callers can use the swipe menu's own methods
     * on the row without a cast.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final TextView doctorNum;

    @NonNull
    public final RLinearLayout doctorNumLayout;

    /**
     * Found under is_del_tv, the first ID bind checks.
     */
    @NonNull
    public final TextView isDelete;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView pharmacyNum;

    @NonNull
    public final RLinearLayout pharmacyNumLayout;

    @NonNull
    public final RImageView profileImage;

    @NonNull
    public final TextView time;

    /**
     * Parameters follow bind's lookup order, is_del_tv first and rtv_time last. Six of them are
     * TextView, so their order must match exactly, or values land in the wrong fields without a
     * compile error.
     */
    private ItemDevManagerMyBrokerBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull TextView isDelete, @NonNull RImageView profileImage,
            @NonNull RLinearLayout doctorNumLayout, @NonNull RLinearLayout pharmacyNumLayout,
            @NonNull TextView doctorNum, @NonNull TextView name, @NonNull TextView pharmacyNum,
            @NonNull TextView phone, @NonNull TextView time) {
        this.rootView = rootView;
        this.doctorNum = doctorNum;
        this.doctorNumLayout = doctorNumLayout;
        this.isDelete = isDelete;
        this.name = name;
        this.phone = phone;
        this.pharmacyNum = pharmacyNum;
        this.pharmacyNumLayout = pharmacyNumLayout;
        this.profileImage = profileImage;
        this.time = time;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevManagerMyBrokerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevManagerMyBrokerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. addView is called on it just when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dev_manager_my_broker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevManagerMyBrokerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.is_del_tv;
            TextView isDelete = ViewBindings.findChildViewById(rootView, id);
            if (isDelete == null) {
                break missingId;
            }

            id = R.id.riv_profile;
            RImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // Lookups run in alphabetical ID order, so the two rll_ containers come before every
            // rtv_ text view. A missing container is reported even if a count text is also
            // missing.
            id = R.id.rll_doctor_num;
            RLinearLayout doctorNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (doctorNumLayout == null) {
                break missingId;
            }

            id = R.id.rll_pharmacy_num;
            RLinearLayout pharmacyNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyNumLayout == null) {
                break missingId;
            }

            id = R.id.rtv_doctor_num;
            TextView doctorNum = ViewBindings.findChildViewById(rootView, id);
            if (doctorNum == null) {
                break missingId;
            }

            id = R.id.rtv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rtv_pharmacy_num;
            TextView pharmacyNum = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyNum == null) {
                break missingId;
            }

            id = R.id.rtv_phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast to SwipeMenuLayout throws ClassCastException if the row's root is another
            // type.
            return new ItemDevManagerMyBrokerBinding((SwipeMenuLayout) rootView, isDelete,
                    profileImage, doctorNumLayout, pharmacyNumLayout, doctorNum, name, pharmacyNum,
                    phone, time);
        }
        // id is the ID of the step that failed. For example, with rtv_phone absent the message
        // names rtv_phone, since the block was left before rtv_time was set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

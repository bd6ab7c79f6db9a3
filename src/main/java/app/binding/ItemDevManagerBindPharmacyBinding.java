/*
 * Binds one row of the item_dev_manager_bind_pharmacy layout: a RelativeLayout root with a profile
 * image and seven text views. Four of the text views hold values (address, bind time, name, phone)
 * and three hold their titles. Both inflate methods load the row and pass it to bind, which looks
 * the eight children up in ID order and throws a NullPointerException naming the first ID it
 * cannot find. Each field is final and set once in the constructor, so a binding always refers to
 * the views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.selrero.msdoctorassistant.R;

public final class ItemDevManagerBindPharmacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final TextView bindTime;

    @NonNull
    public final TextView bindTimeTitle;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView phoneTitle;

    /**
     * The assignment from findChildViewById casts to RImageView, so a view of another class under
     * riv_profile throws ClassCastException rather than being reported as a missing ID.
     */
    @NonNull
    public final RImageView profileImage;

    /**
     * The profile image comes first in the argument list because bind finds it first. The seven
     * TextView arguments share one type, so swapping two of them would compile and bind the wrong
     * views.
     */
    private ItemDevManagerBindPharmacyBinding(@NonNull RelativeLayout rootView,
            @NonNull RImageView profileImage, @NonNull TextView address,
            @NonNull TextView addressTitle, @NonNull TextView bindTime,
            @NonNull TextView bindTimeTitle, @NonNull TextView name, @NonNull TextView phone,
            @NonNull TextView phoneTitle) {
        this.rootView = rootView;
        this.address = address;
        this.addressTitle = addressTitle;
        this.bindTime = bindTime;
        this.bindTimeTitle = bindTimeTitle;
        this.name = name;
        this.phone = phone;
        this.phoneTitle = phoneTitle;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevManagerBindPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevManagerBindPharmacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated against the parent for its layout parameters but is not attached
        // unless attachToParent is true.
        View root = inflater.inflate(R.layout.item_dev_manager_bind_pharmacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevManagerBindPharmacyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.riv_profile;
            RImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.rtv_address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.rtv_address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.rtv_bind_time;
            TextView bindTime = ViewBindings.findChildViewById(rootView, id);
            if (bindTime == null) {
                break missingId;
            }

            id = R.id.rtv_bind_time_title;
            TextView bindTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bindTimeTitle == null) {
                break missingId;
            }

            id = R.id.rtv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rtv_phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // phoneTitle is the eighth and last lookup. If it alone is missing, id is
            // R.id.rtv_phone_title when the block is left, and all seven earlier views were found.
            id = R.id.rtv_phone_title;
            TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            return new ItemDevManagerBindPharmacyBinding((RelativeLayout) rootView, profileImage,
                    address, addressTitle, bindTime, bindTimeTitle, name, phone, phoneTitle);
        }
        // getResourceName turns the integer ID into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

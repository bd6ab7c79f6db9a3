/*
 * Binds the activity_web layout: a LinearLayout root holding a back icon, a title text and a
 * content container. The inflate methods load the layout and pass it to bind, which looks up the
 * three children in a fixed order inside a labeled block. The first one not found breaks out of
 * the block, and the ID still held in id becomes a resource name for the NullPointerException
 * message. Nothing is constructed unless all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrero.msdoctorassistant.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in bind's lookup order (back icon, content, title), which differs from the
     * field order.
     */
    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout parameters. With
        // attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast to LinearLayout throws if the
            // layout root has another type.
            return new ActivityWebBinding((LinearLayout) rootView, backIcon, contentLayout,
                    titleText);
        }
        // For example, if tv_title is absent, id still equals R.id.tv_title and the message ends
        // with its full name in package:id/tv_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

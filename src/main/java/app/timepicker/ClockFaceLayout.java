package app.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

import com.selrero.msdoctorassistant.R;

/**
 * Represents a circular layout for a clock face.
 * Children of this layout are positioned around the center point.
 */
public class ClockFaceLayout extends ConstraintLayout {

    /**
     * A child whose tag equals this String is left out of the circular arrangement.
     */
    private static final String SKIP_TAG = "skip";
    private int radius;
    private MaterialShapeDrawable background;
    private final Runnable updateRunnable;


    /**
     * Checks if the given view should be skipped in layout calculations.
     * Views with the tag "skip" are excluded from the circular arrangement.
     *
     * @param view The view to check.
     * @return {@code true} if the view should be skipped, {@code false} otherwise.
     */
    private static boolean isSkipView(View view) {
        return SKIP_TAG.equals(view.getTag());
    }

    public ClockFaceLayout(@NonNull Context context) {
        this(context, null);
    }

    private Drawable createBackgroundDrawable() {
        // Let the view draw it's background fills.
        background = new MaterialShapeDrawable();
        background.setCornerSize(new RelativeCornerSize(0.5f));
        background.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
        return background;
    }

    public ClockFaceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockFaceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.clock_face_content, this);
        // The background is kept in a field so setBackgroundColor can recolor this shape instead
        // of replacing the drawable.
        ViewCompat.setBackground(this, createBackgroundDrawable());
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ClockFaceLayout, defStyleAttr, 0);
        // Defaults to 0 when the attribute is absent, which places every child on the center.
        radius = array.getDimensionPixelSize(R.styleable.ClockFaceLayout_radius, 0);
        // Built once so postUpdate can cancel a pending run of this same Runnable before posting
        // it again. A burst of adds and removes then gives one layout pass.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                updateChildPositions();
            }
        };
        // The attributes are read before recycling, since the TypedArray must not be used
        // afterwards.
        array.recycle();
    }

    @Dimension
    public int getRadius() {
        return radius;
    }

    /**
     * Positions are updated at once here, not posted.
     */
    public void setRadius(@Dimension int radius) {
        this.radius = radius;
        updateChildPositions();
    }

    /**
     * Update the positions of all the views in a circular position.
     * Views are placed at equal intervals around the center.
     */
    public void updateChildPositions() {

        // Calculate the total number of views to place, and then how many degrees apart the views
        // will be from each other.
        final int childCount = getChildCount();
        // Starts at 1 for the clock_center child, which the placement loop also passes over.
        int viewCount = 1;
        for (int i = 0; i < childCount; i++) {
            if (isSkipView(getChildAt(i))) {
                viewCount++;
            }
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        float angle = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Skip layout id
            if (child.getId() == R.id.clock_center || isSkipView(child)) {
                continue;
            }
            constraintSet.constrainCircle(child.getId(), R.id.clock_center, radius, angle);
            // With 12 placed children, the center and no skipped views, childCount is 13 and
            // viewCount is 1, so children sit 30 degrees apart starting at 0.
            angle += 360f / (childCount - viewCount);
        }

        constraintSet.applyTo(this);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Circle constraints are keyed by view id, so a child without one could not be placed.
        if (child.getId() == View.NO_ID) {
            child.setId(ViewCompat.generateViewId());
        }

        postUpdate();
    }

    private void postUpdate() {
        // There is no Handler while the view is detached. In that case nothing is queued, and
        // positions refresh only on a direct updateChildPositions call.
        Handler handler = getHandler();
        if(handler != null){
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs synchronously, because every inflated child is present by this point.
        updateChildPositions();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        postUpdate();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Only the fill color of the circular shape changes; the drawable itself stays in place.
        background.setFillColor(ColorStateList.valueOf(color));
    }
}

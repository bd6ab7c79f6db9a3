package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Decides when elevation overlays should be applied and calculates the overlaid surface colors.
 */

public class ElevationOverlayProvider
{
    /**
     * Added after scaling, in percent: the fraction is (ln(1 + dp) * LOG_SCALE + BASE_OFFSET) /
     * 100.
     */
    private static final float BASE_OFFSET = 2f;
    private static final float LOG_SCALE = 4.5f;
    private final boolean elevationOverlayEnabled;
    private final int overlayColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Theme values are read once here, so later theme changes are not picked up. Missing
     * attributes mean overlays are off and both colors are 0.
     */
    public ElevationOverlayProvider(@NonNull Context context)
    {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(
                context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Ignores the background's alpha. If the resolved surface color is not fully opaque, no
     * background can ever match it.
     */
    private boolean isSurfaceColor(@ColorInt int backgroundColor)
    {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Calculates the overlay alpha value that corresponds to the provided elevation value.
     */

    public int calculateOverlayAlpha(float elevation)
    {
        // Maps the fraction in [0, 1] to an 8-bit alpha. For example, 0.0924 gives round(23.56) =
        // 24.
        return Math.round(calculateOverlayFraction(elevation) * 255);
    }

    /**
     * Calculates the overlay opacity, expressed as a fraction, that corresponds to the provided elevation
     * value.
     */

    public float calculateOverlayFraction(float elevation)
    {
        // Zero or negative elevation gives no overlay at all rather than the 2% base offset. A
        // non-positive density cannot convert pixels to dp.
        if (displayDensity <= 0 || elevation <= 0)
        {
            return 0F;
        }
        // Elevation arrives in pixels. For example, 8 px at density 2 is 4 dp, and ln(5) * 4.5 + 2
        // = 9.24, so the fraction is 0.0924.
        float elevationDp = elevation / displayDensity;
        float fraction = (((float) Math.log1p(elevationDp) * LOG_SCALE) + BASE_OFFSET) / 100F;
        // The cap only takes effect for elevations of billions of dp.
        return Math.min(fraction, 1F);
    }

    /** Overlays the color with the overlay color at the alpha value that corresponds to the elevation. */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float elevation)
    {
        float overlayFraction = calculateOverlayFraction(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // Layers onto an opaque copy, then restores the original alpha so a translucent background
        // stays translucent.
        int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int compositedColorOpaque = MaterialColors.layer(backgroundColorOpaque, overlayColor, overlayFraction);
        return ColorUtils.setAlphaComponent(compositedColorOpaque, backgroundAlpha);
    }

    /**
     * Overlays the background color with the overlay color at the alpha value that corresponds to the
     * elevation plus the elevation reported for the provided view.
     */

    @ColorInt
    public int compositeOverlayForView(@ColorInt int backgroundColor, float elevation, @NonNull View view)
    {
        // The view's reported elevation is added to the given elevation, not substituted for it.
        float elevationForView = getViewElevation(view);
        return compositeOverlay(backgroundColor, elevation + elevationForView);
    }

    /**
     * Overlays the background color with the overlay color at the alpha value that corresponds to the
     * elevation if overlays are enabled for this theme and the background color is equal to the
     * surface color.
     */

    @ColorInt
    public int overlayIfEnabled(@ColorInt int backgroundColor, float elevation)
    {
        // Requires both the theme flag and a surface-colored background. Any other color is
        // returned unchanged.
        return elevationOverlayEnabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * Same as {@link #overlayIfEnabled(int, float)}, with the elevation reported for the provided view
     * added to the elevation.
     */

    @ColorInt
    public int overlayIfEnabledForView(@ColorInt int backgroundColor, float elevation, @NonNull View view)
    {
        float elevationForView = getViewElevation(view);
        return overlayIfEnabled(backgroundColor, elevation + elevationForView);
    }

    /**
     * Calculates the overlaid surface color that corresponds to the provided elevation value if
     * elevation overlays are enabled for this theme.
     */

    @ColorInt
    public int surfaceOverlay(float elevation)
    {
        return overlayIfEnabled(surfaceColor, elevation);
    }

    /**
     * Same as {@link #surfaceOverlay(float)}, with the elevation reported for the provided view added
     * to the elevation.
     */

    @ColorInt
    public int surfaceOverlayForView(float elevation, @NonNull View view)
    {
        float elevationForView = getViewElevation(view);
        return surfaceOverlay(elevation + elevationForView);
    }

    /** Returns the elevation reported by {@link ViewUtils} for the provided view. */
    public float getViewElevation(@NonNull View view)
    {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    /** The current overlay color. */
    @ColorInt
    public int getOverlayColor()
    {
        return overlayColor;
    }

    /** The current surface color. */
    @ColorInt
    public int getSurfaceColor()
    {
        return surfaceColor;
    }

    /** Whether overlays are enabled. */
    public boolean isEnabled()
    {
        return elevationOverlayEnabled;
    }
}

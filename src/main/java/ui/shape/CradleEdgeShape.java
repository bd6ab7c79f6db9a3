/*
 * Material EdgeTreatment that draws an edge as a straight line from 0 to length, with a cradle
 * bending toward positive y around center plus horizontalOffset. interpolation scales the cradle:
 * at 0 the depth equals the cradle radius and the edge stays straight, while at 1 the full spread
 * and cradleVerticalOffset apply. The cradle is one circular arc, or, when cornerCutoff is set and
 * differs from half of cornerRadius, two cut corners joined by a straight bottom. Small arcs of
 * radius interpolation times cradleSpread round the lips on both sides.
 */
package ui.shape;

import androidx.annotation.FloatRange;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import androidx.annotation.NonNull;

/**
 * {@link EdgeTreatment} that offers cradling for offset FABs.
 * 摇篮虚拟底部沟槽
 */
public class CradleEdgeShape extends EdgeTreatment implements Cloneable {
    /**
     * 直角
     */
    private static final int QUARTER_TURN_DEGREES = 90;
    /**
     * 半圆
     */
    private static final int HALF_TURN_DEGREES = 180;
    /**
     * 270
     */
    private static final int THREE_QUARTER_TURN_DEGREES = 270;
    /**
     * 180度扫描
     */
    private static final int HALF_TURN_SWEEP_DEGREES = 180;
    /**
     * 放大偏移比例
     */
    private static final float CUTOFF_SCALE = 1.75f;
    /**
     * 底部切圆的半径
     */
    private float cornerRadius;
    /**
     * 底部凹槽的边沟宽度
     */
    private float edgeWidth;
    /**
     * 底部凹槽扩大的宽度偏移
     */
    private float cradleSpread;
    /**
     * 底部凹槽放大的高度偏移
     */
    private float cradleVerticalOffset;
    /**
     * 沟槽弧线偏移距离
     */
    private float horizontalOffset;
    /**
     * 偏移
     */
    private float cornerCutoff = -1;

    /**
     * @param edgeWidth            底部凹槽的边沟宽度
     * @param cradleSpread         底部凹槽扩大的宽度偏移
     * @param cradleVerticalOffset 底部凹槽放大的高度偏移，不能为负
     */
    public CradleEdgeShape(
            float edgeWidth,
            float cradleSpread,
            float cradleVerticalOffset) {
        this.edgeWidth = edgeWidth;
        this.cradleSpread = cradleSpread;
        // Goes through the setter so a negative value throws here too.
        setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0;
    }

    /**
     * Every exit, early or not, ends with lineTo(length, 0), so the edge always finishes at its
     * far end.
     */
    @Override
    public void getEdgePath(
            float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        // cornerRadius starts at 0, so only a straight line is drawn until setCornerRadius sets a
        // nonzero value.
        if (cornerRadius == 0) {
            shapePath.lineTo(length, 0);
            return;
        }
        // Cradle radius, edgeWidth + cornerRadius / 2; for example, edgeWidth 8 and cornerRadius
        // 56 give 36, the half-width of the arc boxes below.
        final float fullCradleDiameter = (edgeWidth * 2 + cornerRadius) / 2;
        // Radius of the two lip arcs, growing with interpolation; cradleSpread 4 at interpolation
        // 1 gives 4.
        final float verticalOffset =
                interpolation * cradleSpread;
        final float cradleCenter = center + horizontalOffset;
        // The cradle circle's center sits at y = -maxCradleDepth: cradleVerticalOffset at
        // interpolation 1, the full radius at 0, blended linearly between.
        float maxCradleDepth =
                cradleVerticalOffset * interpolation
                        + (1 - interpolation) * fullCradleDiameter;

        final float verticalOffsetRatio =  maxCradleDepth / fullCradleDiameter;
        // At ratio 1 the circle only touches the edge line, so there is no dip to draw; this is
        // always the case at interpolation 0.
        if (verticalOffsetRatio >= 1) {
            // CradleShape doesn't have enough room to lay out its cradle, so just draw a straight
            // line.
            shapePath.lineTo(length, 0);
            return;
        }

        final float innerCornerCutoff = cornerCutoff * interpolation;
        // The default -1, or a cutoff within 0.05 of half of cornerRadius, keeps the single round
        // arc; cornerRadius 56 with cutoff 28 stays round, while cutoff 10 takes the cut-corner
        // path.
        final boolean angledEdge = (cornerCutoff == -1) || (Math.abs((cornerCutoff * 2) - cornerRadius) < 0.1f);

        float cornerCutoffRadians;
        if (angledEdge) {
            cornerCutoffRadians = 0;
        } else {
            // 有切角时放大角度偏移，凹槽深度归零
            cornerCutoffRadians = CUTOFF_SCALE;
            maxCradleDepth = 0;
        }

        // Distance between the cradle center and a lip center when the two circles touch: 36 + 4 =
        // 40 in the example.
        final float fabToCradleRightEdge = fullCradleDiameter + verticalOffset;
        // Vertical gap between those centers, the lip at y = verticalOffset and the cradle at y =
        // -maxCradleDepth: 4 + 0 = 4 in the example.
        final float verticalDiff = maxCradleDepth + verticalOffset;
        // Pythagoras gives the horizontal gap: sqrt(1600 - 16) ≈ 39.8.
        final float projectedCradleWidthToCenter = (float)Math.sqrt(fabToCradleRightEdge * fabToCradleRightEdge - verticalDiff * verticalDiff);
        // Lip centers sit at cradleCenter minus and plus that gap; with center 200 they are at
        // about 160.2 and 239.8, and the straight run stops at the lower one.
        final float cradleRightEdgeX = cradleCenter - projectedCradleWidthToCenter;

        final float cradleLeftEdgeX = cradleCenter + projectedCradleWidthToCenter;

        // Angle of the line between centers, measured from vertical: atan(39.8 / 4) ≈ 84.26°. A
        // zero verticalDiff divides to infinity and gives 90°.
        float trigThetaDegrees = (float)Math.toDegrees(Math.atan(projectedCradleWidthToCenter / verticalDiff));
        // Angle where the cradle arc meets a lip: 90 - 84.26 = 5.74 in the round case, plus 1.75
        // in cut-corner mode.
        float degreesSum =
                QUARTER_TURN_DEGREES
                        - trigThetaDegrees
                        + cornerCutoffRadians;

        shapePath.lineTo(cradleRightEdgeX, 0);
        // First lip: a circle of radius verticalOffset centered at (cradleRightEdgeX,
        // verticalOffset), starting at its top point on the edge line and sweeping theta to meet
        // the cradle.
        float left = cradleRightEdgeX - verticalOffset;
        float top;
        float right = cradleRightEdgeX + verticalOffset;
        float bottom = verticalOffset + verticalOffset;

        // Draw the edge that comes down from the bottom of the FAB
        shapePath.addArc(left, 0, right, bottom, THREE_QUARTER_TURN_DEGREES, trigThetaDegrees);

        if (angledEdge) {
            left = cradleCenter - fullCradleDiameter;
            top = -fullCradleDiameter - maxCradleDepth;
            right = cradleCenter + fullCradleDiameter;
            bottom = fullCradleDiameter - maxCradleDepth;
            // Round cradle centered at (cradleCenter, -maxCradleDepth): it starts at 174.26° and
            // sweeps 2 * 5.74 - 180 = -168.52°, back through 90° along the bottom to 5.74°.
            shapePath.addArc(left, top, right, bottom, HALF_TURN_DEGREES - degreesSum, degreesSum * 2 - HALF_TURN_SWEEP_DEGREES);
        } else {
            // Cut-corner cradle: corner arcs in boxes edgeWidth + 2 * innerCornerCutoff wide and 2
            // * (edgeWidth + innerCornerCutoff) tall, one at each end, joined by a line at depth
            // edgeWidth + innerCornerCutoff.
            final float cutoffDiameter = innerCornerCutoff * 2;
            // Draw the quarter circle that will be the cradle. Progress Left to Right.
            left = cradleCenter - fullCradleDiameter;
            top = -(innerCornerCutoff + edgeWidth);
            right =
                    left
                            + (edgeWidth
                            + cutoffDiameter);
            bottom =
                    edgeWidth + innerCornerCutoff;
            shapePath.addArc(
                    left,
                    top,
                    right,
                    bottom,
                    HALF_TURN_DEGREES - degreesSum,
                    (degreesSum * 2 - HALF_TURN_SWEEP_DEGREES) / 2);
            // After the line, the right corner starts at its bottom point (90°) and sweeps
            // degreesSum - 90 toward the second lip.
            right = cradleCenter + fullCradleDiameter;
            shapePath.lineTo(
                    right
                            - (edgeWidth / 2
                            + innerCornerCutoff),
                    edgeWidth + innerCornerCutoff);
            left =
                    right
                            - (cutoffDiameter
                            + edgeWidth);
            top = -(innerCornerCutoff + edgeWidth);
            bottom =
                    edgeWidth + innerCornerCutoff;
            shapePath.addArc(
                    left,
                    top,
                    right,
                    bottom,
                    QUARTER_TURN_DEGREES,
                    degreesSum - QUARTER_TURN_DEGREES);
        }

        // Draw the edge that goes back up to the right corner, completing the cradle, and go all the
        // way to the end.
        left = cradleLeftEdgeX - verticalOffset;
        right = cradleLeftEdgeX + verticalOffset;
        bottom = verticalOffset + verticalOffset;
        // Second lip mirrors the first: it starts at 270 - theta and sweeps theta, ending at its
        // top point (cradleLeftEdgeX, 0) on the edge line.
        shapePath.addArc(left, 0, right, bottom, THREE_QUARTER_TURN_DEGREES - trigThetaDegrees, trigThetaDegrees);

        shapePath.lineTo(length, 0);
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public float getCornerCutoff() {
        return cornerCutoff;
    }

    public float getEdgeWidth() {
        return edgeWidth;
    }

    public float getCradleSpread() {
        return cradleSpread;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getCornerRadius() {
        return cornerRadius;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    /**
     * Zero is accepted; only a negative value throws, and it does so before the field changes.
     */
    public void setCradleVerticalOffset(@FloatRange(from = 0.0) float cradleVerticalOffset) {
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    /**
     * -1, the default, selects the round arc, as does any value within 0.05 of half of
     * cornerRadius.
     */
    public void setCornerCutoff(float cornerCutoff) {
        this.cornerCutoff = cornerCutoff;
    }

    public void setEdgeWidth(float edgeWidth) {
        this.edgeWidth = edgeWidth;
    }

    public void setCradleSpread(float cradleSpread) {
        this.cradleSpread = cradleSpread;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Shifts the cradle along the edge; positive values move it toward length.
     */
    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
}

/*
 * Slides a view up into place by moving translationY from the view's own measured height down to
 * zero over 400 ms, slowing as it arrives.
 */
package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从底部滑入动画。
 */
class SlideInFromBottomAnimator : ViewAnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {

        // measuredHeight is read once, when the animator is built, so the view must already be
        // measured. A view that reports 0 does not move.
        val slideAnimator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }

        return arrayOf(slideAnimator)
    }
}

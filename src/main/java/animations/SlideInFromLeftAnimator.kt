/*
 * Slides a view in from the left by starting translationX at minus the root view's width and
 * easing it to zero over 400 ms.
 */
package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从左侧滑入动画。
 */
class SlideInFromLeftAnimator : ViewAnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {

        // The offset is the root's width, not the view's own width. For example, a 1080 px root
        // starts the view 1080 px to the left. The width is read when the animator is created.
        val slideAnimator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }

        return arrayOf(slideAnimator)
    }
}

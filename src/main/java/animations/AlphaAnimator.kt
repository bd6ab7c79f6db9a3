/*
 * Builds one fade-in animator for a view that raises its alpha from a configurable start value to
 * fully opaque over 300 ms at a constant rate.
 */
package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度显示动画。
 */
class AlphaAnimator @JvmOverloads constructor(
    private val mFrom: Float = DEFAULT_FROM) : ViewAnimatorFactory {

    companion object {

        /**
         * A start value of 0 makes the default fade begin from fully transparent.
         */
        private const val DEFAULT_FROM = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {

        // The end value is fixed at 1, so the view always finishes opaque whatever start value is
        // passed in.
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f).apply {

            duration = 300
            interpolator = LinearInterpolator()
        }

        return arrayOf(alphaAnimator)
    }
}

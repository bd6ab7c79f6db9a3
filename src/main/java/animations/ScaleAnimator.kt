/*
 * Grows a view from a configurable fraction of its size up to full size. It returns separate X and
 * Y animators with the same 300 ms decelerating timing, so when they are started together the view
 * scales evenly.
 */
package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 缩放动画。
 */
class ScaleAnimator @JvmOverloads constructor(private val mFrom: Float = DEFAULT_FROM) : ViewAnimatorFactory {

  companion object {
    /**
     * With this default of 0.5, the view starts at half its width and half its height and ends at
     * 1.0.
     */
    private const val DEFAULT_FROM = 0.5f
  }

  override fun createAnimators(view: View): Array<Animator> {

    val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f).apply {
      duration = 300
      interpolator = DecelerateInterpolator()
    }

    val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f).apply {
      duration = 300
      interpolator = DecelerateInterpolator()
    }
    return arrayOf(scaleXAnimator, scaleYAnimator)
  }
}

/*
 * Defines the contract shared by the animation classes here: given a view, return its animators
 * without starting them.
 */
package animations

import android.animation.Animator
import android.view.View

/**
 * View 动画集合的创建工厂。
 */
interface ViewAnimatorFactory {

    fun createAnimators(view: View): Array<Animator>
}

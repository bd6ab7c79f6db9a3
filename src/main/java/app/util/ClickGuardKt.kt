/*
 * Double-press-to-exit for activities and fragments. A first press arms ExitGuard and runs
 * firstClick; a press while armed runs onClick, or finishes the activity when none is given.
 */
package app.util

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Activity中统一接管"再次点击退出"逻辑
 */
fun Activity.handleFirstClickActivity(onClick: (() -> Unit)? = null, firstClick: () -> Unit) {
    if (ExitGuard.isExitPending()) {
        onClick?.invoke() ?: this.finish()
    } else {
        ExitGuard.armExit()
        firstClick()
    }
}

/**
 * Fragment中统一接管"再次点击退出"逻辑
 */
fun Fragment.handleFirstClickFragment(onClick: (() -> Unit)? = null, firstClick: () -> Unit) {
    if (ExitGuard.isExitPending()) {
        onClick?.invoke() ?: requireActivity().finish()
    } else {
        ExitGuard.armExit()
        firstClick()
    }
}

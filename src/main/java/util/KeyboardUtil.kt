/*
 * Shows the soft keyboard for a view after giving it focus, or hides it by the view's window
 * token, both through the activity's input method service.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view of an activity.
 */
object KeyboardUtil {
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

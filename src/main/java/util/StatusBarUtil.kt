package util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar set-ups: a transparent bar over the content, with dark icons in light mode.
 */
object StatusBarUtil {
    @JvmStatic
    fun setTransparent(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setLightMode(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }
}

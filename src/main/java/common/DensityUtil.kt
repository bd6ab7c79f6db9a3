package common

import android.content.res.Resources

object DensityUtil {

    /** dp to whole pixels at the screen's density, rounded to the nearest pixel. */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

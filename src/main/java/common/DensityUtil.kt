package common

import com.blankj.utilcode.util.SizeUtils

object DensityUtil {

    /** dp to whole pixels at the screen's density, rounded to the nearest pixel. */
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}

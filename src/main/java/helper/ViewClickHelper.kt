package helper

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * Click feedback for small tap targets such as a title-bar back icon.
 */
object ViewClickHelper {

    /**
     * The view shrinks a little while pressed. Its click listener is left as it is.
     */
    fun setup(view: View) {
        ClickUtils.applyPressedViewScale(view)
    }
}

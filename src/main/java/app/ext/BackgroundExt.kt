/*
 * Extension helpers that resolve a color resource against the view's own context and apply the
 * result as the normal-state background through each widget's helper.
 */
package app.ext

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView

/**
 * 设置 RRelativeLayout 的背景颜色（使用颜色资源 ID）
 */
fun RRelativeLayout.setLayoutBackgroundColor(@ColorRes colorRes: Int) {
    helper.setBackgroundColorNormal(ContextCompat.getColor(context, colorRes))
}

/**
 * 设置 RTextView 的背景颜色（使用颜色资源 ID）
 */
fun RTextView.setTextBackgroundColor(@ColorRes colorRes: Int) {
    helper.setBackgroundColorNormal(ContextCompat.getColor(context, colorRes))
}

package app.util

/**
 * The app's toasts, shown through blankj's ToastUtils: from any thread, and each new toast takes
 * the place of the one still showing.
 */
object ToastUtils {

    fun showShort(message: CharSequence?) {
        com.blankj.utilcode.util.ToastUtils.showShort(message ?: "")
    }

    fun showLong(message: CharSequence?) {
        com.blankj.utilcode.util.ToastUtils.showLong(message ?: "")
    }

    fun showShortUpdating(message: CharSequence?) = showShort(message)

    fun showLongUpdating(message: CharSequence?) = showLong(message)
}

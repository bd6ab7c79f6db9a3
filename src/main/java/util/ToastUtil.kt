package util

import app.util.ToastUtils

/**
 * Short toasts for the pharmacy screens: a plain message, an information, a warning or a success.
 */
object ToastUtil {
    @JvmStatic
    fun show(message: CharSequence?) = ToastUtils.showShort(message)

    @JvmStatic
    fun showInfo(message: CharSequence?) = ToastUtils.showShort(message)

    @JvmStatic
    fun showWarning(message: CharSequence?) = ToastUtils.showShort(message)

    @JvmStatic
    fun showSuccess(message: CharSequence?) = ToastUtils.showShort(message)
}

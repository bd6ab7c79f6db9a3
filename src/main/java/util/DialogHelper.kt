package util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.selrero.msdoctorassistant.R

/**
 * The pharmacy screens' confirm dialogs: a message with a confirm and a cancel button (an empty
 * cancel text leaves only the confirm button). A click closes the dialog and hands the clicked
 * button's view (R.id.positive_btn_layout or R.id.negtive_btn_layout) to the listener.
 */
object DialogHelper {

    @JvmStatic
    fun showConfirm(
        context: Context, message: String, confirmText: String, cancelText: String,
        listener: ((View) -> Unit)?
    ): Dialog = show(context, "", message, null, confirmText, cancelText, true, listener)

    @JvmStatic
    fun showConfirmDialog(
        context: Context, message: String, confirmText: String, cancelText: String,
        listener: View.OnClickListener?
    ): Dialog = show(context, "", message, null, confirmText, cancelText, true) { listener?.onClick(it) }

    @JvmStatic
    fun showDialog(
        context: Context, title: String, message: String, confirmText: String, cancelText: String,
        listener: View.OnClickListener?, cancelable: Boolean, cancelOnTouchOutside: Boolean
    ): Dialog = show(context, title, message, null, confirmText, cancelText, cancelable) { listener?.onClick(it) }
        .apply { setCanceledOnTouchOutside(cancelOnTouchOutside) }

    /** A dialog whose confirm button runs onConfirm; content, where given, shows under the message. */
    @JvmStatic
    fun showDialog(
        context: Context, title: String, message: String, content: View?, confirmText: String, cancelText: String,
        onConfirm: () -> Unit
    ): Dialog = show(context, title, message, content, confirmText, cancelText, true) {
        if (it.id == R.id.positive_btn_layout) onConfirm()
    }

    /** A confirm dialog titled title (a message and content where given) whose confirm button runs onConfirm. */
    @JvmStatic
    fun showConfirm(
        context: Context, title: String, message: String = "", content: View? = null, confirmText: String,
        cancelText: String, onConfirm: () -> Unit
    ): Dialog = showDialog(context, title, message, content, confirmText, cancelText, onConfirm)

    /** A notice with one button. */
    @JvmStatic
    fun showNotice(context: Context, content: String, confirmText: String): Dialog =
        show(context, "", content, null, confirmText, "", true, null)

    /** A message with a title and one button. */
    @JvmStatic
    fun showAlert(context: Context, title: String, message: String, confirmText: String): Dialog =
        show(context, title, message, null, confirmText, "", true, null)

    /** A question whose confirm button runs callbackAction. */
    @JvmStatic
    fun showConfirm(
        context: Context, title: String, message: String, confirmText: String, cancelText: String,
        callbackAction: () -> Unit
    ): Dialog = showDialog(context, title, message, null, confirmText, cancelText, callbackAction)

    private fun show(
        context: Context, title: String, message: String, content: View?, confirmText: String, cancelText: String,
        cancelable: Boolean, listener: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.CustomDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pharmacy_confirm, null)
        view.findViewById<TextView>(R.id.dialog_title_tv).apply {
            text = title
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.dialog_message_tv).text = message
        content?.let {
            view.findViewById<FrameLayout>(R.id.dialog_content_layout).apply {
                visibility = View.VISIBLE
                addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        view.findViewById<TextView>(R.id.positive_btn_tv).text = confirmText
        view.findViewById<TextView>(R.id.negtive_btn_tv).text = cancelText
        if (cancelText.isEmpty()) view.findViewById<View>(R.id.negtive_btn_layout).visibility = View.GONE
        val click = View.OnClickListener { v ->
            dialog.dismiss()
            listener?.invoke(v)
        }
        view.findViewById<View>(R.id.positive_btn_layout).setOnClickListener(click)
        view.findViewById<View>(R.id.negtive_btn_layout).setOnClickListener(click)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.show()
        return dialog
    }
}

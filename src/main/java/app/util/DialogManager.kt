/*
 * Builds and shows one custom-styled dialog at a time from shared object state. showDialog
 * inflates a layout, fills in the optional image, title, message and buttons, and stores the
 * result as currentDialog. The buttons close the dialog through dismissDialog before running their
 * callbacks, and the cancel and dismiss listeners clear the busy flag for the next showDialog.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrero.msdoctorassistant.R

object DialogManager {

    /**
     * Only one dialog at a time: while this is true, showDialog returns null. It is reset by the
     * cancel or dismiss listener or a finishing activity, and ignored once the owner is destroyed.
     */
    private var dialogShowing = false
    /**
     * The last dialog built; showDialog reads its owner activity, and dismissDialog clears it only
     * if it was still showing.
     */
    private var currentDialog: Dialog? = null
    private var canceledOnTouchOutside = true

    /**
     * 弹出一个dialog ，可取消
     */
    @SuppressLint("InflateParams")
    fun showDialog(
        activity: Activity,
        title: String = "",
        msg: String = "",
        configureMessage: ((TextView) -> Unit)? = null,
        okText: String = "确定",
        cancelText: String = "",
        imageRes: Int = -1,
        onImageClick: (() -> Unit)? = null,
        cancelable: Boolean = true,
        onCancelClick: (() -> Unit)? = null,
        onOkClick: (() -> Unit)? = null
    ): Dialog? {
        // While the flag is set, a new dialog is refused with null unless the current dialog's
        // owner activity reports destroyed; a missing dialog or owner does not count.
        if (dialogShowing && currentDialog?.ownerActivity?.isDestroyed != true) return null

        dialogShowing = true
        currentDialog = Dialog(activity, R.style.CustomDialogStyle)

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_title_layout_v2, null, false)
        val positiveBtn = view.findViewById<TextView>(R.id.positive_btn)
        val negativeBtn = view.findViewById<TextView>(R.id.negtive_btn)

        val iv_image = view.findViewById<ImageView>(R.id.iv_image)

        // -1 means no image: the image view stays as inflated and gets no click listener.
        if (imageRes != -1) {
            tv_image@ run {
                iv_image.setImageResource(imageRes)
                iv_image.visibility = View.VISIBLE

                onImageClick?.let {
                    if (onImageClick != null) {
                        iv_image.setOnClickListener { onImageClick.invoke() }

                    }
                }
            }
        }

        //设置标题
        if (!TextUtils.isEmpty(title)) {
            val tv_title = view.findViewById<TextView>(R.id.dialog_title)
            tv_title.visibility = View.VISIBLE
            tv_title.text = title

        }
        //设置提示信息
        if (!TextUtils.isEmpty(msg)) {
            val message_tv = view.findViewById<TextView>(R.id.dialog_message)
            message_tv.visibility = View.VISIBLE
            message_tv.text = msg
        }

        // When configureMessage is given, it takes over the message view after the view is made
        // visible with a transparent highlight color; any msg text set above stays unless the
        // configurer replaces it.
        view.findViewById<TextView>(R.id.dialog_message).let { messageView ->
            if (configureMessage != null) {
                messageView.highlightColor = Color.TRANSPARENT
                messageView.visibility = View.VISIBLE
                configureMessage(messageView)
            } else if (!TextUtils.isEmpty(msg)) {
                messageView.visibility = View.VISIBLE
                messageView.text = msg
            }
        }

        // An empty cancelText hides the negative button; the positive button always gets okText
        // and a listener.
        if (TextUtils.isEmpty(cancelText)) {
            negativeBtn.visibility = View.GONE
        } else {
            negativeBtn.text = cancelText
            negativeBtn.setOnClickListener { handleNegativeClick(onCancelClick, it) }
        }

        positiveBtn.text = okText
        positiveBtn.setOnClickListener { handlePositiveClick(onOkClick, it) }

        // Cancel and dismiss both reach handleCancel, so the busy flag clears whichever way the
        // dialog closes.
        currentDialog?.apply {
            setContentView(view)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setOnCancelListener { handleCancel(it) }
            setOnDismissListener { handleCancel(it) }
        }

        // On a finishing activity the dialog is built but not shown, the flag is cleared at once,
        // and the unshown dialog is still returned.
        if (!activity.isFinishing) {
            currentDialog?.show()
        } else {
            dialogShowing = false
        }

        return currentDialog
    }


    private fun handleCancel(dialog: DialogInterface) {
        dialogShowing = false
    }


    /**
     * Cancel fires the cancel and dismiss listeners, which clear dialogShowing; a dialog that is
     * no longer showing keeps its reference.
     */
    fun dismissDialog() {
        canceledOnTouchOutside = true
        currentDialog?.apply {
            if (isShowing) {
                cancel()
                currentDialog = null
            }
        }
    }

    private fun handleNegativeClick(onCancelClick: (() -> Unit)?, v: View) {
        dismissDialog()
        onCancelClick?.invoke()
    }

    private fun handlePositiveClick(onOkClick: (() -> Unit)?, v: View) {
        dismissDialog()
        onOkClick?.invoke()
    }
}

package app.dialog.date

import android.view.View
import androidx.annotation.IdRes
import com.selrero.msdoctorassistant.ui.dialog.EverythingDialog

/**
 * Holds the root view of an EverythingDialog's layout and routes clicks on the views it is given
 * to the dialog's DialogButtonListener.
 */
class DialogViewHolder private constructor(
    private val rootView: View,
    private val dialog: EverythingDialog
) {

    /**
     * An id with no view in the layout is skipped. The listener is read at click time, so one set
     * after this call is still reached.
     */
    fun setClickListeners(@IdRes ids: IntArray) {
        for (id in ids) {
            rootView.findViewById<View>(id)?.setOnClickListener { v ->
                dialog.getClickListener()?.onClick(dialog, v)
            }
        }
    }

    companion object {
        /**
         * Null when the dialog has no view yet.
         */
        fun create(view: View?, dialog: EverythingDialog): DialogViewHolder? =
            view?.let { DialogViewHolder(it, dialog) }
    }
}

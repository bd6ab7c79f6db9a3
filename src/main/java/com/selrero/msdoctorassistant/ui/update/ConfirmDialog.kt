/*
 * Builder collects the dialog's parts in its fields, and create inflates dialog_confirm, fills
 * each view from those fields, wires the buttons to the new dialog, then installs the view and the
 * key listener. The setters can be called in any order and each returns the builder, so they
 * chain. Nothing reaches a view until create, so a setter called after create does not change that
 * dialog. Each create call builds a new dialog and a new view from the same fields.
 */
package com.selrero.msdoctorassistant.ui.update

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.selrero.msdoctorassistant.R

/**
 * The update screen's dialog: an optional header image, title, message, hint and size line, and a
 * negative and a positive button; a part left unset, or a button with empty text, is hidden. It
 * can't be cancelled by touching outside or by back: the key listener decides what back does.
 */
class ConfirmDialog private constructor(context: Context) : Dialog(context, R.style.CustomDialogStyle) {

    class Builder(private val context: Context) {
        /**
         * 0 means no icon, and create then leaves the image view as the layout set it.
         */
        @DrawableRes
        private var icon = 0
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var hint: CharSequence? = null
        private var size: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var negativeListener: ((DialogInterface, Int) -> Unit)? = null
        private var positiveListener: ((DialogInterface, Int) -> Unit)? = null
        private var keyListener: DialogInterface.OnKeyListener? = null

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setHint(hint: CharSequence?) = apply { this.hint = hint }

        fun setSize(size: CharSequence?) = apply { this.size = size }

        /**
         * Once a listener is given, a click no longer dismisses the dialog by itself; the listener
         * has to call dismiss if the dialog should close.
         */
        fun setNegativeButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun setPositiveButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener) = apply { keyListener = listener }

        /**
         * The views are filled before setContentView. With both cancel flags off, back and outside
         * touches do not close the dialog, so only the key listener decides what back does.
         */
        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false)
            if (icon != 0) {
                view.findViewById<ImageView>(R.id.iv_confirm_icon).apply {
                    setImageResource(icon)
                    visibility = View.VISIBLE
                }
            }
            show(view.findViewById(R.id.tv_confirm_title), title)
            show(view.findViewById(R.id.tv_confirm_message), message)
            show(view.findViewById(R.id.tv_confirm_hint), hint)
            show(view.findViewById(R.id.tv_confirm_size), size)
            // Each button is bound to the dialog made above, so the DialogInterface its listener
            // receives is this same dialog.
            button(view.findViewById(R.id.negtive_btn), negativeText, dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener)
            button(view.findViewById(R.id.positive_btn), positiveText, dialog, DialogInterface.BUTTON_POSITIVE, positiveListener)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener(keyListener)
            return dialog
        }

        /**
         * Null or empty text leaves the view untouched; a non-empty text is set and the view is
         * made visible.
         */
        private fun show(view: TextView, text: CharSequence?) {
            if (!text.isNullOrEmpty()) {
                view.text = text
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Null or empty text hides the button with GONE, so it takes no room. Otherwise a click
         * calls the listener with which, for example BUTTON_POSITIVE, or dismisses the dialog when
         * no listener was given.
         */
        private fun button(
            view: TextView, text: CharSequence?, dialog: Dialog, which: Int,
            listener: ((DialogInterface, Int) -> Unit)?
        ) {
            if (text.isNullOrEmpty()) {
                view.visibility = View.GONE
                return
            }
            view.text = text
            // invoke returns Unit whenever a listener exists, so the elvis branch runs only when
            // the listener is null.
            view.setOnClickListener { listener?.invoke(dialog, which) ?: dialog.dismiss() }
        }
    }
}

/*
 * A modal with a switch and a number field, filled in from isOn and number; cancel closes it with
 * nothing reported, while confirm checks the field first.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selrero.msdoctorassistant.R
import util.ToastUtil

/**
 * Sets a drug's stock warning: on or off, and the stock at which it warns. Confirm hands both to
 * onConfirm.
 */
class WarningSwitchDialog(
    context: Context,
    isOn: Boolean,
    number: Int,
    private val onConfirm: (Boolean, Int) -> Unit
) : Dialog(context, R.style.CustomDialogStyle) {

    init {
        setContentView(R.layout.dialog_warning_switch)
        val switch = findViewById<SwitchCompat>(R.id.warning_switch)
        val numberEdit = findViewById<EditText>(R.id.warning_number_et)
        switch.isChecked = isOn
        numberEdit.setText(number.toString())
        findViewById<TextView>(R.id.negtive_btn_layout).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.positive_btn_layout).setOnClickListener {
            val value = numberEdit.text.toString().trim().toIntOrNull()
            // The field is trimmed and parsed, so "12 " gives 12; a blank, non-integer or negative
            // entry shows the warning and keeps the dialog open, while 0 passes.
            if (value == null || value < 0) {
                ToastUtil.showWarning("请输入预警库存")
            } else {
                dismiss()
                onConfirm(switch.isChecked, value)
            }
        }
    }
}

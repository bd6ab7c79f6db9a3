package base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selrero.msdoctorassistant.R

/**
 * A number picked from 1 to 10 at the bottom of the screen, under a title; current is the number
 * shown first. With withUnit each number reads "N条". Confirm hands the picked number to the
 * listener set by setOnNumSelectedListener and closes the dialog.
 */
class NumberSelectDialog(
    private val title: String = "",
    private val current: String = "",
    private val withUnit: Boolean = false
) : DialogFragment() {

    private var listener: ((Int) -> Unit)? = null

    fun setOnNumSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener lives only in this instance: one rebuilt by the system has nobody to tell.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.CustomDialogStyle).apply { window?.setGravity(Gravity.BOTTOM) }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_number_select, container, false)
        view.findViewById<TextView>(R.id.number_select_title_tv).text = title
        val picker = view.findViewById<NumberPicker>(R.id.number_select_picker).apply {
            minValue = MIN
            maxValue = MAX
            if (withUnit) displayedValues = (MIN..MAX).map { getString(R.string.number_select_unit, it) }.toTypedArray()
            value = current.toIntOrNull()?.coerceIn(MIN, MAX) ?: MIN
            wrapSelectorWheel = false
        }
        view.findViewById<View>(R.id.negtive_btn_layout).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.positive_btn_layout).setOnClickListener {
            listener?.invoke(picker.value)
            dismiss()
        }
        return view
    }

    private companion object {
        const val MIN = 1
        const val MAX = 10
    }
}

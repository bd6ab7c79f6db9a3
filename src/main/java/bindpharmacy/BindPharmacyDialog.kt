package bindpharmacy

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel

/**
 * Lists the pharmacies bound to a doctor for the pharmacy screen to switch to. Picking another one
 * makes it the doctor's default pharmacy on the server (through the hosting activity's
 * BindPharmacyViewModel) before onPicked runs; with isYouxuan (the preferred pharmacy's store) the
 * pick goes to onPicked alone.
 */
class BindPharmacyDialog : DialogFragment() {

    private var isYouxuan = false
    private var pharmacies: List<DoctorBindPharmacyBean> = emptyList()
    private var onPicked: ((DoctorBindPharmacyBean) -> Unit)? = null
    private var switching = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.CustomDialogStyle)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_pharmacy_list, null)
        view.findViewById<TextView>(R.id.dialog_list_title_tv).setText(R.string.bind_pharmacy_title)
        val container = view.findViewById<LinearLayout>(R.id.dialog_list_container)
        pharmacies.forEach { bean ->
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_dialog_row, container, false)
            row.findViewById<TextView>(R.id.item_row_title_tv).text = bean.name
            row.findViewById<TextView>(R.id.item_row_subtitle_tv).text = bean.address
            row.findViewById<TextView>(R.id.item_row_action_tv).text = if (bean.default_store == "1") getString(R.string.pharmacy_default) else ""
            row.setOnClickListener { pick(bean) }
            container.addView(row)
        }
        dialog.setContentView(view)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Shown again after the process was recreated, the dialog has lost its list: it closes.
        if (onPicked == null) dismissAllowingStateLoss()
    }

    private fun pick(bean: DoctorBindPharmacyBean) {
        if (isYouxuan || bean.default_store == "1") {
            dismiss()
            onPicked?.invoke(bean)
            return
        }
        // One switch at a time: further taps wait until the pending request has answered.
        if (switching) return
        switching = true
        val viewModel = ViewModelProvider(requireActivity())[BindPharmacyViewModel::class.java]
        var sent = false
        viewModel.defaultPharmacy.removeObservers(this)
        viewModel.defaultPharmacy.observe(this) { status ->
            // The LiveData may still hold an earlier switch's answer: only one after this request counts.
            if (status is ViewStatus.Loading) sent = true
            if (sent && status is ViewStatus.Success) {
                dismiss()
                onPicked?.invoke(bean)
            } else if (sent && status !is ViewStatus.Loading) {
                switching = false
            }
        }
        viewModel.setDefaultPharmacy(bean.pharmacy_id, bean.doctor_id, "1")
    }

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager, isYouxuan: Boolean, list: List<DoctorBindPharmacyBean>,
            onPicked: (DoctorBindPharmacyBean) -> Unit
        ) = BindPharmacyDialog().also {
            it.isYouxuan = isYouxuan
            it.pharmacies = list
            it.onPicked = onPicked
            it.show(fragmentManager, "BindPharmacyDialog")
        }
    }
}

/*
 * The dialog is opened only through the companion's show(), which sets the list, the relation type
 * and the callback on a new instance before handing it to the FragmentManager. The list object is
 * the caller's own, so ticking in ItemAdapter flips select on the caller's DataItem objects.
 * onConfirm reads the choices from that list, and nothing is handed back. Cancel closes the dialog
 * without undoing ticks already made.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DataItem
import com.selrero.msdoctorassistant.entity.RelationType

/**
 * A multiple-choice list at the bottom of the screen: each tap ticks or unticks one DataItem (its
 * select field). Confirm with nothing ticked asks for a choice; otherwise onConfirm runs, and
 * closes the dialog when it answers true.
 */
class DataItemSelectDialog : DialogFragment() {

    /**
     * This is the same list object the caller passed to show(), and the defaults matter only for
     * an instance built without show().
     */
    private var items: MutableList<DataItem> = mutableListOf()
    private var relationType: RelationType = RelationType.DRUGSTORE
    /**
     * Answers true when the choice was accepted and the dialog may close; false keeps it open.
     */
    private var onConfirm: (() -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The choices and the callback live only in this instance: one rebuilt by the system has
        // nothing to show.
        if (onConfirm == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.CustomDialogStyle).apply {
            window?.setGravity(Gravity.BOTTOM)
        }

    /**
     * The full-width layout is applied here, once the dialog exists. Together with bottom gravity,
     * it makes the dialog a sheet along the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_data_item_select, container, false)
        // Only the DOCTOR and DRUG relations get a title. For DRUGSTORE, the default, and any
        // other type, the title is empty.
        view.findViewById<TextView>(R.id.tv_select_title).text = when (relationType) {
            RelationType.DOCTOR, RelationType.DRUG -> getString(R.string.relation_select_stores)
            else -> ""
        }
        view.findViewById<RecyclerView>(R.id.rv_select_items).adapter = ItemAdapter()
        view.findViewById<View>(R.id.negtive_btn).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.positive_btn).setOnClickListener {
            // none() over an empty list is true, so an empty list also shows the toast and never
            // reaches onConfirm.
            if (items.none { it.select }) {
                ToastUtils.showShort("请至少选择一项")
            } else if (onConfirm?.invoke() == true) {
                dismiss()
            }
        }
        return view
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_data_select, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val text = holder.itemView as CheckedTextView
            text.text = item.name
            text.isChecked = item.select
            // The listener is set again on every bind, so a recycled view always toggles the item
            // at its current position.
            text.setOnClickListener {
                // The item is changed in place and the view is updated directly, so no adapter
                // notify is needed.
                item.select = !item.select
                text.isChecked = item.select
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val TAG = "DataItemSelectDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            items: MutableList<DataItem>,
            relationType: RelationType,
            onConfirm: () -> Boolean
        ) {
            DataItemSelectDialog().apply {
                this.items = items
                this.relationType = relationType
                this.onConfirm = onConfirm
            }.show(fragmentManager, TAG)
        }
    }
}

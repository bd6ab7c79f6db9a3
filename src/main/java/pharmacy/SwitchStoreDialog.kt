/*
 * A drugstore picker shown from the bottom: the companion show creates an instance, sets youxuan,
 * stores and onSelected on it directly and shows it under TAG. onCreateDialog anchors the window
 * to the bottom, onStart stretches it to full width, and onCreateView fills the list through
 * StoreAdapter, which reads the same fields.
 */
package pharmacy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean

/**
 * The drugstores a doctor is bound to, at the bottom of the screen: a tap on one hands it to
 * onSelected and closes the list. For the preferred pharmacy (youxuan) the doctor's default store
 * is marked.
 */
class SwitchStoreDialog : DialogFragment() {

    /**
     * Whether the default-store mark applies; when false no row is marked.
     */
    private var youxuan = false
    private var stores: List<DoctorBindPharmacyBean> = emptyList()
    /**
     * Null only in an instance not made by show, which onCreate closes.
     */
    private var onSelected: ((DoctorBindPharmacyBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stores and the callback live only in this instance: one rebuilt by the system has
        // nothing to show.
        if (onSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        android.app.Dialog(requireContext(), R.style.CustomDialogStyle).apply { window?.setGravity(Gravity.BOTTOM) }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so the layout is set after it to make the sheet span the
        // screen width while its height follows the list.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_switch_store, container, false)
        view.findViewById<RecyclerView>(R.id.rv_stores).adapter = StoreAdapter()
        view.findViewById<View>(R.id.tv_switch_cancel).setOnClickListener { dismiss() }
        return view
    }

    private inner class StoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_switch_store, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val store = stores[position]
            // With youxuan true and default_store "1", a store named "A" shows as "A（默认）"; with
            // youxuan false no store is marked, whatever default_store holds.
            val isDefault = youxuan && store.default_store == "1"
            holder.itemView.findViewById<TextView>(R.id.tv_store_name).text = if (isDefault) "${store.name}（默认）" else store.name
            holder.itemView.findViewById<TextView>(R.id.tv_store_address).text = store.address
            holder.itemView.setOnClickListener {
                // A row's click closes the sheet first, then passes that row's store to the
                // callback.
                dismiss()
                onSelected?.invoke(store)
            }
        }

        override fun getItemCount() = stores.size
    }

    companion object {
        /**
         * The tag the fragment manager files this dialog under.
         */
        private const val TAG = "SwitchStoreDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            youxuan: Boolean,
            stores: List<DoctorBindPharmacyBean>,
            onSelected: (DoctorBindPharmacyBean) -> Unit
        ) {
            SwitchStoreDialog().apply {
                this.youxuan = youxuan
                this.stores = stores
                this.onSelected = onSelected
            }.show(fragmentManager, TAG)
        }
    }
}

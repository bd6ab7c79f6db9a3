/*
 * Renders DoctorBindPharmacyBean rows through ListAdapter, so the screen passes whole lists to
 * submitList and DIFF decides which rows move, change or stay. onBindViewHolder combines the fixed
 * type with the bean's default_store to choose the visible buttons and the change button's text.
 * All three buttons report to the one onClick, which tells them apart by the View it receives.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean

/**
 * Pharmacy rows of the binding screens. Type 0: a doctor's bound pharmacies (the default one can
 * be changed, the others set as default or removed); type 1: stores to add; any other type:
 * stores to change to. A button click goes to onClick with the row's pharmacy and position.
 */
class BindPharmacyAdapter(
    private val type: Int,
    private val onClick: (View, DoctorBindPharmacyBean, Int) -> Unit
) : ListAdapter<DoctorBindPharmacyBean, BindPharmacyAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_pharmacy_name_tv)
        val defaultTag: View = view.findViewById(R.id.item_pharmacy_default_tv)
        val address: TextView = view.findViewById(R.id.item_pharmacy_address_tv)
        val setDefault: TextView = view.findViewById(R.id.rv_set_default_pharmacy)
        val add: TextView = view.findViewById(R.id.rtv_change_bind)
        val change: TextView = view.findViewById(R.id.rtv_right_now_change_bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bind_pharmacy, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = getItem(position)
        // Only the exact string "1" marks the default store; null or any other value counts as not
        // default.
        val isDefault = bean.default_store == "1"
        holder.name.text = bean.name
        holder.address.text = bean.address
        // Example: type 0 with the default store shows the tag, and change reads
        // bind_pharmacy_change; type 0 otherwise shows set-default, and change reads the remove
        // text; type 1 shows only add; type 2 shows only change, reading change-now.
        holder.defaultTag.visibility = if (type == 0 && isDefault) View.VISIBLE else View.GONE
        holder.setDefault.visibility = if (type == 0 && !isDefault) View.VISIBLE else View.GONE
        holder.add.visibility = if (type == 1) View.VISIBLE else View.GONE
        holder.change.visibility = if (type == 1) View.GONE else View.VISIBLE
        holder.change.setText(
            when {
                type != 0 -> R.string.bind_pharmacy_change_now
                isDefault -> R.string.bind_pharmacy_change
                else -> R.string.bind_pharmacy_remove
            }
        )
        // The bean is the one bound here, but the position is read at click time; it is -1
        // (NO_POSITION) if the row has since been removed.
        listOf(holder.setDefault, holder.add, holder.change).forEach { button ->
            button.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DoctorBindPharmacyBean>() {
            // Rows match by pharmacy_id, so a pharmacy in a new place animates as a move. Contents
            // compare with ==, which is identity unless the bean class overrides equals.
            override fun areItemsTheSame(oldItem: DoctorBindPharmacyBean, newItem: DoctorBindPharmacyBean) =
                oldItem.pharmacy_id == newItem.pharmacy_id

            override fun areContentsTheSame(oldItem: DoctorBindPharmacyBean, newItem: DoctorBindPharmacyBean) =
                oldItem == newItem
        }
    }
}

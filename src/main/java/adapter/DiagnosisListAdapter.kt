/*
 * Shows DiagnosisUsedListBean items from a private copy that setData replaces, then rebinds in
 * full. The caller puts the add tile into the list as an item with viewType 1, and turns on each
 * bean's isEdit for edit mode. Both kinds share one layout and one onClick, so the caller tells
 * them apart by the bean's viewType.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedListBean

/**
 * A doctor's diagnoses as tags, and the add tile (viewType 1) after them; in edit mode each tag
 * shows its delete mark.
 */
class DiagnosisListAdapter(
    private val onClick: (View, DiagnosisUsedListBean, Int) -> Unit
) : RecyclerView.Adapter<DiagnosisListAdapter.Holder>() {

    private val list = ArrayList<DiagnosisUsedListBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_diagnosis_tv)
        val delete: ImageView = view.findViewById(R.id.item_diagnosis_delete_iv)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DiagnosisUsedListBean>) {
        // Without the identity check, passing this adapter's own list would clear it before the
        // copy.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder ignores the type because both kinds inflate item_diagnosis_used. The
     * separate type still keeps RecyclerView from reusing a holder across kinds.
     */
    override fun getItemViewType(position: Int) = list[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_diagnosis_used, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        // Each branch sets the text, background and delete visibility, so a recycled holder keeps
        // nothing from its last item.
        if (bean.viewType == 1) {
            holder.name.setText(R.string.diagnosis_add)
            holder.name.setBackgroundResource(R.drawable.bg_tag_selected)
            holder.delete.visibility = View.GONE
        } else {
            holder.name.text = bean.disease_name
            holder.name.setBackgroundResource(R.drawable.bg_tag_f5f5f5)
            holder.delete.visibility = if (bean.isEdit) View.VISIBLE else View.GONE
        }
        holder.itemView.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
    }
}

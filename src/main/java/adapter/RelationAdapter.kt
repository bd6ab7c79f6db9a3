/*
 * One adapter shows a single RelationType, fixed for its lifetime. The runtime class of each row's
 * bean picks its title and subtitle. selectMode, also fixed, decides whether the whole row or only
 * the action button carries the listener. Both paths pass the tapped view, the item and mType to
 * onItemClick.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.RelationAcademicBean
import com.selrero.msdoctorassistant.entity.RelationDoctorBean
import com.selrero.msdoctorassistant.entity.RelationDrugBean
import com.selrero.msdoctorassistant.entity.RelationStoreBean
import com.selrero.msdoctorassistant.entity.RelationType

/**
 * An academic relation list of one kind (stores, drugs, doctors or commissioners). In select mode a
 * tap on a row goes to onItemClick; otherwise each row but a commissioner's has an unbind button,
 * whose tap goes to onItemClick.
 */
class RelationAdapter<T : Any>(
    private val mType: RelationType,
    private val selectMode: Boolean = true,
    private val onItemClick: (View, T, RelationType) -> Unit
) : ListAdapter<T, RelationAdapter.RelationViewHolder>(DiffCallback<T>()) {

    /**
     * Both checks use equals. A row whose fields change therefore counts as a different item:
     * DiffUtil removes the old row and inserts the new one instead of rebinding in place. The lint
     * suppression is needed because T is generic.
     */
    private class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RelationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_relation, parent, false)
    )

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        val item = getItem(position)
        // A doctor with a null hospital and store_num 3 gets the subtitle "  关联药店：3". A bean of
        // any other class shows its toString() and no subtitle.
        val (title, subtitle) = when (item) {
            is RelationStoreBean -> item.store_name to item.address
            is RelationDrugBean -> item.product_name to "关联药店：${item.store_num}"
            is RelationDoctorBean -> item.doctor_name to "${item.hospital.orEmpty()}  关联药店：${item.store_num}"
            is RelationAcademicBean -> item.name to
                "${item.mobile.orEmpty()}  药店${item.store_num} · 药品${item.product_num} · 医生${item.doctor_num}"
            else -> item.toString() to null
        }
        holder.title.text = title
        holder.subtitle.text = subtitle
        // A null or empty subtitle hides that line, for example a store with no address.
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (selectMode) {
            holder.action.visibility = View.GONE
            holder.itemView.setNoFastClickListener { onItemClick(holder.itemView, item, mType) }
        } else {
            // Removes any row listener, so only the action button responds in this mode.
            holder.itemView.setOnClickListener(null)
            // For commissioners the button is hidden, but its listener is still set; a hidden
            // (GONE) view receives no taps.
            holder.action.visibility = if (mType == RelationType.COMMISSIONER) View.GONE else View.VISIBLE
            holder.action.setNoFastClickListener { onItemClick(holder.action, item, mType) }
        }
    }

    class RelationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_relation_title)
        val subtitle: TextView = view.findViewById(R.id.tv_relation_subtitle)
        val action: TextView = view.findViewById(R.id.tv_relation_action)
    }
}

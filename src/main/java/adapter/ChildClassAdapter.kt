/*
 * Keeps a private copy of ChildrenBean items that setData replaces wholesale before rebinding
 * every row. Selection lives in each bean's isSelected, so the caller flips the flags and calls
 * setData again to restyle the tags. Taps pass the bean and its current position to onClick, and
 * scrollToCenter lets the caller bring a tag into view afterwards.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.ChildrenBean

/**
 * The child classes of a drug class, as a row of tags (or, in the popup, a wrapped grid).
 */
class ChildClassAdapter(
    private val inPopup: Boolean = false,
    private val onClick: (View, ChildrenBean, Int) -> Unit
) : RecyclerView.Adapter<ChildClassAdapter.Holder>() {

    private val list = ArrayList<ChildrenBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_child_name_tv)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ChildrenBean>) {
        // If the caller passed in this adapter's own list, clear() would empty it before the copy
        // and leave no items.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    /** Scrolls the row so that the child at position sits in its middle. */
    fun scrollToCenter(position: Int, recyclerView: RecyclerView) {
        // Out-of-range positions, including -1 from a removed row, are ignored. Without an
        // attached layout manager nothing happens.
        if (position in 0 until itemCount) {
            recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_child_class, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        holder.name.setBackgroundResource(if (bean.isSelected) R.drawable.bg_tag_selected else R.drawable.bg_tag_f5f5f5)
        holder.name.setTextColor(holder.itemView.context.getColor(if (bean.isSelected) R.color.color_1E6FFF else R.color.color_333))
        // The padding is in raw pixels, not dp. inPopup is fixed for the adapter, so recycled
        // holders never need it reset.
        if (inPopup) holder.itemView.setPadding(6, 6, 6, 6)
        holder.itemView.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
    }
}

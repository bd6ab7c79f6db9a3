/*
 * Keeps a private copy of DrugsClassBean items that setData replaces, then rebinds in full. The
 * selected class is whichever bean has isSelected set, and the caller changes that flag before
 * calling setData again. Taps go to onClick with the bean and its current position.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugsClassBean

/**
 * The pharmacy's column of drug classes; the selected class shows on white in the brand colour.
 */
class DrugClassAdapter(
    private val onClick: (View, DrugsClassBean, Int) -> Unit
) : RecyclerView.Adapter<DrugClassAdapter.Holder>() {

    private val list = ArrayList<DrugsClassBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_class_name_tv)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DrugsClassBean>) {
        // The identity check stops clear() from wiping the data when the caller passes back this
        // same list.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_drug_class, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        // Both the background and the text colour are set on every bind, so a recycled row loses
        // the previous class's highlight.
        holder.name.setBackgroundColor(if (bean.isSelected) Color.WHITE else Color.TRANSPARENT)
        holder.name.setTextColor(holder.itemView.context.getColor(if (bean.isSelected) R.color.color_1E6FFF else R.color.color_333))
        holder.itemView.setOnClickListener { onClick(it, bean, holder.bindingAdapterPosition) }
    }
}

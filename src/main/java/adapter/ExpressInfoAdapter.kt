/*
 * Renders OrderInfo.ShippingTrace items through ListAdapter, in the order of the submitted list;
 * nothing here sorts them. Each row shows the trace's content and time, and either one is blank
 * when null.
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
import com.selrero.msdoctorassistant.entity.OrderInfo

/**
 * A parcel's traces on the order page, newest first: what happened and when.
 */
class ExpressInfoAdapter : ListAdapter<OrderInfo.ShippingTrace, ExpressInfoAdapter.Holder>(SAME) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_trace_content)
        val time: TextView = view.findViewById(R.id.tv_trace_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_express_info, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val trace = getItem(position)
        holder.content.text = trace.strace_content.orEmpty()
        holder.time.text = trace.strace_time.orEmpty()
    }

    private companion object {
        val SAME = object : DiffUtil.ItemCallback<OrderInfo.ShippingTrace>() {
            // Both callbacks use ==. An edited trace therefore counts as a new item rather than a
            // changed one, and identical traces in one list cannot be told apart.
            override fun areItemsTheSame(oldItem: OrderInfo.ShippingTrace, newItem: OrderInfo.ShippingTrace) = oldItem == newItem
            override fun areContentsTheSame(oldItem: OrderInfo.ShippingTrace, newItem: OrderInfo.ShippingTrace) = oldItem == newItem
        }
    }
}

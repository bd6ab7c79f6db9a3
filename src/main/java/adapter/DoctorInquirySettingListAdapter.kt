/*
 * Renders InquirySettingsItem rows through ListAdapter. DiffUtil matches items by their type
 * string, so each service type should occur once in a submitted list. onBindViewHolder picks the
 * open or closed text and colour from isOpen. It then fills either the revisit terms or the price
 * and service terms, and passes every tap to onClick with the current position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.InquirySettingsItem

/**
 * A doctor's consultation services, one row each: icon, title, whether it is open, its fee and
 * terms; the revisit-prescription row (type "5") shows its free replies instead. A tap on a row
 * hands the item, the row and its position to onClick.
 */
class DoctorInquirySettingListAdapter(
    private val onClick: (InquirySettingsItem, View, Int) -> Unit
) : ListAdapter<InquirySettingsItem, DoctorInquirySettingListAdapter.Holder>(SAME) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_inquiry_icon)
        val title: TextView = view.findViewById(R.id.tv_inquiry_title)
        val status: TextView = view.findViewById(R.id.tv_inquiry_status)
        val price: TextView = view.findViewById(R.id.tv_inquiry_price)
        val terms: TextView = view.findViewById(R.id.tv_inquiry_terms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_doctor_inquiry_setting, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.icon.setImageResource(item.image)
        holder.title.text = item.title
        holder.status.text = context.getString(if (item.isOpen) R.string.inquiry_service_open else R.string.inquiry_service_closed)
        holder.status.setTextColor(context.getColor(if (item.isOpen) R.color.color_1E6FFF else R.color.color_999))
        if (item.type == "5") {
            // A type "5" row hides the price, so the else branch must make it visible again when a
            // recycled holder is reused.
            holder.price.visibility = View.GONE
            holder.terms.text = context.getString(R.string.inquiry_visit_terms, item.applyRecipeMsgNum)
        } else {
            holder.price.visibility = View.VISIBLE
            // toFloatOrNull gives null for a blank or non-numeric price, so only a value that
            // parses to zero, such as "0" or "0.00", shows the free-clinic text; "abc" would show
            // as ¥abc.
            holder.price.text = if (item.price.toFloatOrNull() == 0f) context.getString(R.string.inquiry_free_clinic) else "¥${item.price}"
            // These four values fill the placeholders of inquiry_service_terms in this order,
            // unless the resource numbers its placeholders explicitly.
            holder.terms.text = context.getString(R.string.inquiry_service_terms, item.serviceDuration, item.serviceTime, item.serviceStart, item.serviceEarnings)
        }
        holder.itemView.setOnClickListener { onClick(item, it, holder.bindingAdapterPosition) }
    }

    private companion object {
        val SAME = object : DiffUtil.ItemCallback<InquirySettingsItem>() {
            // Because items match by type, an item whose type changes counts as a remove plus an
            // insert. The same type with other field values rebinds in place.
            override fun areItemsTheSame(oldItem: InquirySettingsItem, newItem: InquirySettingsItem) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: InquirySettingsItem, newItem: InquirySettingsItem) = oldItem == newItem
        }
    }
}

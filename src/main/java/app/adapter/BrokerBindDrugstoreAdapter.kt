/*
 * Lists drugstores a broker can bind or unbind, each row showing a cover, a name, an address and
 * one toggle button. Rows are diffed by store_id when a new list is submitted, and button taps go
 * to the caller's viewClick lambda, which performs the actual binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrokerBindDrugstoreBinding
import app.util.ImageLoader
import app.util.setNoFastClickListener
import app.ext.setTextBackgroundColor
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import javax.inject.Inject

class BrokerBindDrugstoreAdapter @Inject constructor(
        val viewClick: (View, BrokerBindDrugstoreInfo, Int) -> Unit

) : ListAdapter<BrokerBindDrugstoreInfo, BrokerBindDrugstoreAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.let { binding ->
            binding.bindDrugstore.setNoFastClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects moves since
                // binding and can be RecyclerView.NO_POSITION if the row has been removed, while
                // item stays the one captured at bind time.
                viewClick(binding.bindDrugstore, item, holder.bindingAdapterPosition)
            }

            ImageLoader.loadImage(binding.profileImage, item.store_cover)
            binding.name.text = item.name
            binding.address.text = "地址：" + item.province_name + item.city_name + item.zone_name + item.address

            // Only the exact string "0" gives the "立即绑定" style; any other value, including an
            // empty one, gets the "解除绑定" style. Both branches set the text and both colours, so a
            // recycled row never keeps the other state.
            if (item.is_bind == "0") {
                binding.bindDrugstore.text = "立即绑定"
                binding.bindDrugstore.setTextBackgroundColor(R.color.color_1E6FFF)
                binding.bindDrugstore.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            } else {
                binding.bindDrugstore.setTextBackgroundColor(R.color.color_F5F5F5)
                binding.bindDrugstore.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_666))
                binding.bindDrugstore.text = "解除绑定"
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BrokerBindDrugstoreInfo>() {
            override fun areItemsTheSame(oldItem: BrokerBindDrugstoreInfo, newItem: BrokerBindDrugstoreInfo): Boolean {
                // store_id decides row identity; contents are compared with equals, so a kept row
                // is rebound only when equals reports a change.
                return oldItem.store_id == newItem.store_id
            }

            override fun areContentsTheSame(oldItem: BrokerBindDrugstoreInfo, newItem: BrokerBindDrugstoreInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder private constructor(val binding: ItemBrokerBindDrugstoreBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object Factory {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemBrokerBindDrugstoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

}

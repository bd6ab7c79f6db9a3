/*
 * Lists a broker's bound drugstores with an image, name, phone, address and bind time, and exposes
 * two kinds of row actions. Taps on the download area and the phone text go to the constructor's
 * viewClick lambda along with the tapped view. Taps on isDelTv go to an optional ItemClickListener
 * registered through setListener. Items are diffed by pharmacy_id.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrokerMyDrugStoreBinding
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import javax.inject.Inject

class DrugStoreListAdapter @Inject constructor(
        val viewClick: (View, BrokerMyDrugstoreListBean.DrugStoreInfoBean, Int) -> Unit

) : ListAdapter<BrokerMyDrugstoreListBean.DrugStoreInfoBean, DrugStoreListAdapter.ViewHolder>(diffCallback) {

    /**
     * Null until setListener is called. It is read at tap time, so a listener set after rows are
     * bound still receives clicks, and without one, isDelTv taps do nothing.
     */
    private var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.let { binding ->
            binding.rllDownLoad.setNoFastClickListener {
                // The view passed in is what lets the caller tell download taps from phone taps.
                // layoutPosition is the row's position in the latest layout pass, unlike the
                // bindingAdapterPosition used for isDelTv below.
                viewClick(binding.rllDownLoad, item, holder.layoutPosition)
            }

            binding.rtvPhone.setNoFastClickListener {
                viewClick(binding.rtvPhone, item, holder.layoutPosition)
            }
            ImageLoader.loadImage(binding.rivProfile, item.img)
            binding.rtvName.text = item.pharmacy_name
            binding.rtvPhone.text = item.mobile
            binding.rtvAddress.text = item.location
            // bind_time is shown through its toString, with no date formatting.
            binding.rtvBindTime.text = item.bind_time.toString()
            binding.isDelTv.setOnClickListener {
                listener?.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: BrokerMyDrugstoreListBean.DrugStoreInfoBean, position: Int)
    }

    fun setListener(l: ItemClickListener) {
        this.listener = l
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BrokerMyDrugstoreListBean.DrugStoreInfoBean>() {
            override fun areItemsTheSame(oldItem: BrokerMyDrugstoreListBean.DrugStoreInfoBean, newItem: BrokerMyDrugstoreListBean.DrugStoreInfoBean): Boolean {
                // pharmacy_id decides row identity, and equals decides whether a kept row is
                // rebound.
                return oldItem.pharmacy_id == newItem.pharmacy_id
            }

            override fun areContentsTheSame(oldItem: BrokerMyDrugstoreListBean.DrugStoreInfoBean, newItem: BrokerMyDrugstoreListBean.DrugStoreInfoBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder private constructor(val binding: ItemBrokerMyDrugStoreBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object Factory {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemBrokerMyDrugStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

}

/*
 * Shows a list of pharmacy bindings, filling each row from a BindPharmacyInfoBean's pharmacy
 * details and bind time. Lists submitted to the ListAdapter are diffed with DIFF_CALLBACK, and
 * rows are inflated by ViewHolder.create. onBindViewHolder rewrites every field, so a recycled row
 * carries nothing over from the item it showed before.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevManagerBindPharmacyBinding
import app.util.ImageLoader
import com.selrero.msdoctorassistant.entity.DevManagerBindPharmacyListBean
import javax.inject.Inject

class PharmacyBindAdapter @Inject constructor(
    val viewClickListener: (View, DevManagerBindPharmacyListBean.BindPharmacyInfoBean, Int) -> Unit,
) : ListAdapter<DevManagerBindPharmacyListBean.BindPharmacyInfoBean, PharmacyBindAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Items match only when they are fully equal, while contents match by id. Because DiffUtil
         * checks contents only for matching items, any changed field makes DiffUtil remove the old
         * row and insert a new one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DevManagerBindPharmacyListBean.BindPharmacyInfoBean>() {

            override fun areItemsTheSame(
                oldItem: DevManagerBindPharmacyListBean.BindPharmacyInfoBean,
                newItem: DevManagerBindPharmacyListBean.BindPharmacyInfoBean,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DevManagerBindPharmacyListBean.BindPharmacyInfoBean,
                newItem: DevManagerBindPharmacyListBean.BindPharmacyInfoBean,
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(val binding: ItemDevManagerBindPharmacyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemDevManagerBindPharmacyBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The pharmacy picture goes through loadImage, not the loadAvatar call the doctor list
            // uses.
            ImageLoader.loadImage(profileImage, item.pharmacy_detail.img)
            name.text = item.pharmacy_detail.pharmacy_name
            phone.text = item.pharmacy_detail.mobile
            // Unlike the doctor list's times, bind_time is assigned without trimOrEmpty.
            bindTime.text = item.bind_time
            // Province, city, zone and street address are joined with no separators, so parts P,
            // C, Z and A display as PCZA.
            address.text =
                "${item.pharmacy_detail.province_name}${item.pharmacy_detail.city_name}${item.pharmacy_detail.zone_name}${item.pharmacy_detail.address}"
        }
    }

}

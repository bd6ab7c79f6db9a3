/*
 * Shows a list of doctor bindings, filling each row with doctor details, the linked pharmacy and
 * the binding times from a BindDoctorInfoBean. The ListAdapter diffs each submitted list with
 * DIFF_CALLBACK and then creates and binds rows as they appear. ViewHolder.create inflates the row
 * layout, and each bind writes every field again, so no row keeps text from a recycled item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevManagerBindDoctorBinding
import app.ext.trimOrEmpty
import app.util.ImageLoader
import com.selrero.msdoctorassistant.entity.DevManagerBindDoctorListBean
import javax.inject.Inject

class DoctorBindAdapter @Inject constructor(
    val viewClickListener: (View, DevManagerBindDoctorListBean.BindDoctorInfoBean, Int) -> Unit,
) : ListAdapter<DevManagerBindDoctorListBean.BindDoctorInfoBean, DoctorBindAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Items match only when they are fully equal, while contents match when their ids are
         * equal. DiffUtil asks about contents only after items match, so an item whose fields
         * change is handled as a removal plus an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DevManagerBindDoctorListBean.BindDoctorInfoBean>() {

            override fun areItemsTheSame(
                oldItem: DevManagerBindDoctorListBean.BindDoctorInfoBean,
                newItem: DevManagerBindDoctorListBean.BindDoctorInfoBean,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DevManagerBindDoctorListBean.BindDoctorInfoBean,
                newItem: DevManagerBindDoctorListBean.BindDoctorInfoBean,
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(val binding: ItemDevManagerBindDoctorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemDevManagerBindDoctorBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            ImageLoader.loadAvatar(profileImage, item.doctor_detail.avatar)
            nameText.text = item.doctor_detail.doctor_name
            titleText.text = item.doctor_detail.title
            // The hospital and department texts are joined with two spaces between them.
            hospitalText.text = "${item.doctor_detail.hospital}  ${item.doctor_detail.keshi_text}"
            pharmacyText.text = item.pharmacy_detail.pharmacy_name
            // The location is shown through toString(), so the row displays whatever that type's
            // toString produces.
            addressText.text = item.pharmacy_detail.pharmacy_location.toString()
            // Both times go through trimOrEmpty before display, while the name, title and pharmacy
            // name are assigned as they come.
            certifiedText.text = item.doctor_detail.autonym_auth_time.trimOrEmpty()
            bindTimeText.text = item.bind_at.trimOrEmpty()
        }
    }

}

/*
 * Lists doctors with an avatar, name, title, verification tags, hospital, department, bound
 * pharmacy and two dates, and opens the doctor's detail screen on a row tap. Rows are diffed by
 * doctor_id on each list submission. onBindViewHolder fills a recycled holder from the item and
 * attaches a click listener that navigates with the Navigation component.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrokerDoctorListBinding
import app.ext.trimOrEmpty
import app.util.ImageLoader
import app.util.TimeUtil
import app.ui.DoctorDetailDirections
import com.selrero.msdoctorassistant.entity.DoctorListBean

class DoctorListAdapter : ListAdapter<DoctorListBean.DoctorInfoBean, DoctorListAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }


    override fun onBindViewHolder(holder: DoctorListAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            // Inside these nested run blocks an unqualified name resolves against item first and
            // the binding second. Adding a field to the bean whose name matches a view, such as
            // root, would silently change what these lines touch.
            item.run {
                ImageLoader.loadAvatar(ivDoctorProfile, item.avatar)
                tvDoctorName.text = realname.trimOrEmpty()
                tvDoctorTitle.text = title.trimOrEmpty()
                // Each verification tag is shown only when its name is non-empty and is hidden
                // otherwise, which also resets recycled rows.
                tvTagVerifyName.isVisible = autonym_name.isNotEmpty()
                tvTagVerifyQualify.isVisible = certification_name.isNotEmpty()
                tvDoctorHospitalAddress.text = hospital.trimOrEmpty()
                tvDoctorDepartment.text = ks_text.trimOrEmpty()
                tvDrugstoreName.text = bind_pharmacy.trimOrEmpty()
                tvDrugstoreAddress.text = pharmcy_address.trimOrEmpty()
                // Times arrive in seconds and are multiplied by 1000L into milliseconds; for
                // example, 86400 becomes 86400000. The Long literal keeps the product from
                // overflowing Int if the field is an Int.
                tvAuthDate.text = TimeUtil.formatTime(autonym_auth_time * 1000L, "yyyy/MM/dd")
                tvBindDate.text = TimeUtil.formatTime(bind_at * 1000L, "yyyy/MM/dd HH:mm:ss")

                //点击事件
                root.setOnClickListener {
                    Navigation.findNavController(root)
                        .navigate(DoctorDetailDirections.actionDetail(doctor_id))
                }
            }

        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DoctorListBean.DoctorInfoBean>() {
            override fun areItemsTheSame(oldItem: DoctorListBean.DoctorInfoBean, newItem: DoctorListBean.DoctorInfoBean): Boolean {
                return oldItem.doctor_id == newItem.doctor_id
            }

            override fun areContentsTheSame(oldItem: DoctorListBean.DoctorInfoBean, newItem: DoctorListBean.DoctorInfoBean): Boolean {
                return oldItem == newItem
            }
        }
    }


    class ViewHolder private constructor(val binding: ItemBrokerDoctorListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Factory {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemBrokerDoctorListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DoctorListAdapter.ViewHolder(binding)
            }
        }
    }

}

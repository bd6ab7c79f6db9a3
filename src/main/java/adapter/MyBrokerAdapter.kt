/*
 * Lists broker bindings, one row per MyBrokerInfoBean, with name, mobile, bind date, avatar and
 * two count labels. Taps reach the caller by two routes. The constructor's viewClick lambda gets
 * the tapped count layout, the item and the row position. The delete view goes to an optional
 * OnItemClickListener set through setOnItemClickListener. Rows are matched across lists by id and
 * compared by full equality.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevManagerMyBrokerBinding
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean.MyBrokerInfoBean
import javax.inject.Inject

class MyBrokerAdapter @Inject constructor(val viewClick: ((View, MyBrokerInfoBean, Int) -> Unit)) :
    ListAdapter<MyBrokerInfoBean, MyBrokerAdapter.MyBrokerViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MyBrokerInfoBean>() {
            override fun areItemsTheSame(
                oldItem: MyBrokerInfoBean,
                newItem: MyBrokerInfoBean
            ): Boolean {
                // Matching by id lets DiffUtil treat an edited broker as the same row and rebind
                // it in place instead of removing and reinserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MyBrokerInfoBean,
                newItem: MyBrokerInfoBean
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MyBrokerViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Listeners are set again on every bind, so a recycled holder reports its current
            // item. The position is read from the holder at tap time rather than captured from
            // position.
            doctorNumLayout.setNoFastClickListener {
                viewClick(doctorNumLayout, item, holder.layoutPosition)
            }
            pharmacyNumLayout.setNoFastClickListener {
                viewClick(pharmacyNumLayout, item, holder.layoutPosition)
            }
            doctorNum.text = "绑定医生数(${item.broker_doctor_num})"
            pharmacyNum.text = "绑定药店数(${item.broker_pharmacy_num})"
            name.text = item.broker_name
            phone.text = item.broker_mobile
            time.text = "绑定日期：${item.bind_at}"
            ImageLoader.loadImage(profileImage, item.broker_avatar)
            // clickListener is read when tapped, so a listener set after binding still works, and
            // with none set the tap does nothing. This path passes bindingAdapterPosition, while
            // the count layouts pass layoutPosition.
            isDelete.setOnClickListener {
                clickListener?.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyBrokerViewHolder {
        return MyBrokerViewHolder.create(parent)
    }

    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(l: OnItemClickListener) {
        clickListener = l
    }

    class MyBrokerViewHolder private constructor(val binding: ItemDevManagerMyBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): MyBrokerViewHolder {
                val binding = ItemDevManagerMyBrokerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MyBrokerViewHolder(binding)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: MyBrokerInfoBean, position: Int)
    }
}

/*
 * Builds rows from the SelectBrokerItemBinding view binding. Submitted lists are diffed by
 * broker_id, and equals decides whether a row is rebound. Each bind loads the avatar, fills the
 * name, phone and date, and sets a row listener that captures this bind's broker.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectBrokerItemBinding
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean.MyBrokerInfoBean

/**
 * The manager's brokers to choose from: avatar, name, phone and bind date; tapping a row hands
 * its broker to onSelect.
 */
class SelectBrokerAdapter(private val onSelect: (MyBrokerInfoBean) -> Unit) :
    ListAdapter<MyBrokerInfoBean, SelectBrokerAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SelectBrokerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            ImageLoader.loadAvatar(rivProfile, item.broker_avatar)
            tvName.text = item.broker_name
            tvPhone.text = item.broker_mobile
            // bind_at is shown as given, after the label, with no date formatting.
            tvBindDate.text = "绑定日期：${item.bind_at}"
            root.setNoFastClickListener { onSelect(item) }
        }
    }

    class ViewHolder(val binding: SelectBrokerItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MyBrokerInfoBean>() {
            // The same broker_id means the same row. areContentsTheSame then uses equals to decide
            // whether that row is rebound.
            override fun areItemsTheSame(oldItem: MyBrokerInfoBean, newItem: MyBrokerInfoBean): Boolean =
                oldItem.broker_id == newItem.broker_id

            override fun areContentsTheSame(oldItem: MyBrokerInfoBean, newItem: MyBrokerInfoBean): Boolean =
                oldItem == newItem
        }
    }
}

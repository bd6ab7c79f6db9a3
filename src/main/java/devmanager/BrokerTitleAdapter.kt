/*
 * Shows one header row per item with an "all" tab, a tab for one broker and a filter icon, and
 * reports taps back through the constructor's click callback. ListAdapter diffs submitted lists
 * with DiffHolder.diffCallback, onCreateViewHolder inflates each row through
 * BrokerTitleViewHolder.Creator, and onBindViewHolder fills the text, picks the highlighted tab
 * from selectAll and wires the listeners. The callback receives the tapped view as well as the
 * item, so the caller tells the tabs and the icon apart by view.
 */
package devmanager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerWorkBenchBrokerTitle
import common.DensityUtil
import app.binding.ItemDevManagerWorkbenchBrokerDataBinding
import app.ext.setTextBackgroundColor
import app.util.setNoFastClickListener

class BrokerTitleAdapter(
    private val click: (View, DevManagerWorkBenchBrokerTitle) -> Unit
) : ListAdapter<DevManagerWorkBenchBrokerTitle, BrokerTitleAdapter.BrokerTitleViewHolder>(diffCallback) {

    companion object DiffHolder {

        val diffCallback =
            object : DiffUtil.ItemCallback<DevManagerWorkBenchBrokerTitle>() {
                override fun areItemsTheSame(
                    oldItem: DevManagerWorkBenchBrokerTitle,
                    newItem: DevManagerWorkBenchBrokerTitle
                ): Boolean {
                    // Rows keep their identity by broker id, so a new total or selection on the
                    // same broker counts as a content change, not a remove and insert.
                    return oldItem.broker.id == newItem.broker.id
                }

                override fun areContentsTheSame(
                    oldItem: DevManagerWorkBenchBrokerTitle,
                    newItem: DevManagerWorkBenchBrokerTitle
                ): Boolean {
                    // Any difference under the item's equals, such as a changed total or selectAll
                    // flag, makes DiffUtil rebind the row.
                    return oldItem == newItem
                }
            }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BrokerTitleViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            allBrokerTab.text = "全部 ${item.total}"

            // 名字超过4的只展示4个 + 省略
            if (item.broker.broker_name.length > 4) {
                brokerTab.text = item.broker.broker_name.substring(0, 4) + "..."
            } else {
                brokerTab.text = item.broker.broker_name
            }

            // 设置显示样式
            if (item.selectAll) {
                allBrokerTab.run {
                    setTextBackgroundColor(R.color.color_1E6FFF)
                    helper.setBorderWidthNormal(0)
                    setTextColor(ContextCompat.getColor(root.context, R.color.white))
                }

                brokerTab.run {
                    setTextBackgroundColor(R.color.white)
                    helper.setBorderWidthNormal(DensityUtil.dpToPx(1.0f))
                    setTextColor(ContextCompat.getColor(root.context, R.color.color_222))
                }
            } else {
                allBrokerTab.run {
                    setTextBackgroundColor(R.color.white)
                    helper.setBorderWidthNormal(DensityUtil.dpToPx(1.0f))
                    setTextColor(ContextCompat.getColor(root.context, R.color.color_222))
                }
                brokerTab.run {
                    setTextBackgroundColor(R.color.color_1E6FFF)
                    helper.setBorderWidthNormal(0)
                    setTextColor(ContextCompat.getColor(root.context, R.color.white))
                }
            }

            // 设置点击事件
            allBrokerTab.setNoFastClickListener {
                click(allBrokerTab, item)
            }

            brokerTab.setNoFastClickListener {
                click(brokerTab, item)
            }

            filterIcon.setNoFastClickListener {
                click(filterIcon, item)
            }
        }
    }

    /**
     * The private constructor leaves Creator.create as the only way to build a holder; it inflates
     * with attachToRoot false because RecyclerView attaches the row itself.
     */
    class BrokerTitleViewHolder private constructor(val binding: ItemDevManagerWorkbenchBrokerDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Creator {
            fun create(parent: ViewGroup): BrokerTitleViewHolder {
                val binding = ItemDevManagerWorkbenchBrokerDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BrokerTitleViewHolder(binding = binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrokerTitleViewHolder {
        return BrokerTitleViewHolder.Creator.create(parent)
    }
}

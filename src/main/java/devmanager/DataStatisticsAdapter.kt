/*
 * Binds a statistics card for each DevManagerDataStatisticsBean, showing the bound-broker count
 * and amount with today's increments plus an add-broker entry and a bound-broker entry. The add
 * entry navigates directly through the Navigation component, while the bound-broker entry is
 * reported to the caller's click callback along with the item and its adapter position. Today's
 * increments are coloured by value, and large amounts are shortened to thousands.
 */
package devmanager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerDataStatisticsBean
import app.binding.WorkbenchDataStatisticsBinding
import app.ext.formatOneDecimal
import app.util.setNoFastClickListener

class DataStatisticsAdapter(
    private val click: (View, DevManagerDataStatisticsBean, Int) -> Unit
) : ListAdapter<DevManagerDataStatisticsBean, DataStatisticsAdapter.StatisticsViewHolder>(diffCallback) {

    companion object DiffHolder {

        /**
         * Whole-item equality for both checks means any changed field makes DiffUtil see a
         * different item, so the card is removed and inserted rather than rebound in place.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<DevManagerDataStatisticsBean>() {
                override fun areItemsTheSame(
                    oldItem: DevManagerDataStatisticsBean,
                    newItem: DevManagerDataStatisticsBean
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: DevManagerDataStatisticsBean,
                    newItem: DevManagerDataStatisticsBean
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            addBrokerLayout.setNoFastClickListener {
                // The controller is found from the tapped view, so this action has to be reachable
                // from whichever destination hosts the list.
                Navigation.findNavController(addBrokerLayout)
                    .navigate(R.id.action_dev_manager_main_to_addBrokerFragment)
            }

            bindingBrokerLayout.setNoFastClickListener {
                // The position is read at tap time, not at bind, so it follows later moves; after
                // the row is removed it can be RecyclerView.NO_POSITION.
                click(bindingBrokerLayout, item, holder.bindingAdapterPosition)
            }

            bindingBrokerGrowingNum.run {
                text = "今日+${item.today_bind_broker_num}"
                // Only exactly zero gets color_999; any other count, negatives included, gets
                // color_ED262E.
                setTextColor(if (item.today_bind_broker_num == 0) ContextCompat.getColor(root.context, R.color.color_999) else ContextCompat.getColor(root.context, R.color.color_ED262E))
            }
            bindingBrokerNum.text = item.bind_broker_num.toString()
            goodsPriceGrowing.run {
                text = "今日+${item.today_bind_amount}"
                setTextColor(if (item.today_bind_amount.toDoubleOrNull() != null && item.today_bind_amount.toDouble() > 0) ContextCompat.getColor(
                    root.context, R.color.color_ED262E
                ) else ContextCompat.getColor(root.context, R.color.color_999))
            }

            // Amounts of 100000 and above are shown in thousands, so "250000" becomes 250.0, is
            // passed to formatOneDecimal and gets a k suffix; "99999" or a non-numeric string is
            // shown exactly as received.
            if (item.bind_amount.toDoubleOrNull() != null && item.bind_amount.toDouble() >= 100000) {
                goodsPriceNum.text =
                    "${(item.bind_amount.toDouble() / 1000).formatOneDecimal()}k"
            } else {
                goodsPriceNum.text = item.bind_amount
            }
        }
    }

    /**
     * Built only through Creator.create, which inflates the card without attaching it to the
     * parent.
     */
    class StatisticsViewHolder private constructor(val binding: WorkbenchDataStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Creator {
            fun create(parent: ViewGroup): StatisticsViewHolder {
                val binding = WorkbenchDataStatisticsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return StatisticsViewHolder(binding = binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        return StatisticsViewHolder.Creator.create(parent)
    }
}

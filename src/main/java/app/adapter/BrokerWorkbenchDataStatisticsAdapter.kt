/*
 * Shows the broker workbench's statistics row in a ListAdapter. Each bind wires four tap targets
 * and fills the counts, with growth text coloured by value. The two add-doctor buttons navigate on
 * their own, through the NavController found from the button, to actions defined in
 * BrokerMainDirections. Taps on the bound doctors and drugstores are passed to click instead.
 * Holders can only be made through StatisticsViewHolder.Creator.create.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrokerWorkbenchDataStatisticsBinding
import app.broker.BrokerMainDirections
import app.ext.formatOneDecimal
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerWorkbenchDataStatistics

/**
 * The broker workbench's statistics row: bound doctors, bound drugstores and the goods amount,
 * each with today's growth, and the two ways to add a doctor. Taps on the bound doctors and
 * drugstores go to click with the holder's position at the moment of the tap.
 */
class BrokerWorkbenchDataStatisticsAdapter(
    private val click: (View, BrokerWorkbenchDataStatistics, Int) -> Unit
) : ListAdapter<BrokerWorkbenchDataStatistics, BrokerWorkbenchDataStatisticsAdapter.StatisticsViewHolder>(diffCallback) {

    /**
     * A named companion that holds the diff callback used by the constructor.
     */
    companion object DiffHolder {

        val diffCallback =
            object : DiffUtil.ItemCallback<BrokerWorkbenchDataStatistics>() {
                // Whole-item equality serves as identity. Any changed field makes the row a
                // removal plus an insertion rather than an in-place change, so areContentsTheSame
                // is only reached for equal items.
                override fun areItemsTheSame(
                    oldItem: BrokerWorkbenchDataStatistics,
                    newItem: BrokerWorkbenchDataStatistics
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: BrokerWorkbenchDataStatistics,
                    newItem: BrokerWorkbenchDataStatistics
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * The lint suppression covers text built by concatenation in code.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            val context = root.context
            rllAddDoctorByQRCode.setNoFastClickListener {
                // findNavController walks up from the button to its NavController, and throws
                // IllegalStateException if the view is not inside a navigation host.
                Navigation.findNavController(rllAddDoctorByQRCode)
                    .navigate(BrokerMainDirections.actionToMyBusinessCard())
            }
            rllAddDoctorBySelf.setNoFastClickListener {
                Navigation.findNavController(rllAddDoctorBySelf)
                    .navigate(BrokerMainDirections.actionToAddDoctor())
            }
            rrlBindingDoctor.setNoFastClickListener {
                // Passes the item captured at this bind; the position is read at tap time and is
                // NO_POSITION (-1) if the row is gone.
                click(rrlBindingDoctor, item, holder.bindingAdapterPosition)
            }
            rrlBindingDrugstore.setNoFastClickListener {
                click(rrlBindingDrugstore, item, holder.bindingAdapterPosition)
            }

            tvBindingDoctorNum.text = item.bind_doctor_num.toString()
            rtvBindingDoctorGrowingNum.run {
                text = "今日+${item.today_bind_doctor_num}"
                // Only exactly 0 is grey; any other value, including a negative one, is red. For
                // example, 0 is grey and 2 is red.
                setTextColor(ContextCompat.getColor(context, if (item.today_bind_doctor_num == 0) R.color.color_999 else R.color.color_ED262E))
            }
            tvBindingDrugstoreNum.text = item.bind_pharmacy_num.toString()
            rtvBindingDrugstoreGrowingNum.run {
                text = "今日+${item.today_bind_pharmacy_num}"
                setTextColor(ContextCompat.getColor(context, if (item.today_bind_pharmacy_num == 0) R.color.color_999 else R.color.color_ED262E))
            }
            rtvGoodsPriceGrowing.run {
                text = "今日+${item.today_bind_amount}"
                // The amount is a string: it is red only when it parses to more than 0. So "12.5"
                // is red, while "0", "0.00", "" or non-numeric text is grey.
                val today = item.today_bind_amount.toDoubleOrNull()
                setTextColor(ContextCompat.getColor(context, if (today != null && today > 0) R.color.color_ED262E else R.color.color_999))
            }
            // From 100000 up the amount is shown in thousands with a "k", as on the manager's
            // workbench; smaller or non-numeric values show the raw string.
            val amount = item.bind_amount.toDoubleOrNull()
            // "123456" passes 123.456 to formatOneDecimal and appends "k"; "99999" is shown
            // unchanged.
            tvGoodsPriceNum.text = if (amount != null && amount >= 100000) "${(amount / 1000).formatOneDecimal()}k" else item.bind_amount
        }
    }

    /**
     * The private constructor means holders are made only through Creator.create, which inflates
     * the binding without attaching it to the parent.
     */
    class StatisticsViewHolder private constructor(val binding: ItemBrokerWorkbenchDataStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Creator {
            fun create(parent: ViewGroup): StatisticsViewHolder {
                val binding = ItemBrokerWorkbenchDataStatisticsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return StatisticsViewHolder(binding = binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        // viewType is ignored; every row uses the same layout.
        return StatisticsViewHolder.Creator.create(parent)
    }
}

/*
 * Renders BusinessDynamicTitle items as a time-range filter bar inside a RecyclerView list
 * adapter. Each bind first puts every label back into a neutral state. It then chooses what to
 * emphasise from the item's dataType: values 1 to 3 highlight one of three fixed-range labels,
 * while 4 swaps the fixed-range layout for a custom-range one that shows the start and end times.
 * Taps on the three labels, the filter layout and the close icon all go to the one clickListener,
 * along with the tapped view and the row's item, so the caller decides what each view means.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BusinessDynamicFilterItemBinding
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle

/**
 * The callback receives the tapped view as well as the item. Five different views share it, so
 * callers must tell them apart by the view they are given.
 */
class BusinessDynamicTitleAdapter(
    private val clickListener: (View, BusinessDynamicTitle) -> Unit,
) : ListAdapter<BusinessDynamicTitle, BusinessDynamicTitleAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use whole-object equality, so two items that are not equal are treated as
         * different items. DiffUtil then removes and inserts the row instead of rebinding it in
         * place, and areContentsTheSame only runs for pairs that are already equal.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BusinessDynamicTitle>() {

            override fun areItemsTheSame(
                oldItem: BusinessDynamicTitle,
                newItem: BusinessDynamicTitle,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BusinessDynamicTitle,
                newItem: BusinessDynamicTitle,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(val binding: BusinessDynamicFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both colours are resolved once per holder from its context rather than on every bind.
         * selectedColor is the default for all three labels, and normalColor marks the one that is
         * chosen.
         */
        val selectedColor = ContextCompat.getColor(binding.root.context, R.color.color_333)

        val normalColor = ContextCompat.getColor(binding.root.context, R.color.color_1E6FFF)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    BusinessDynamicFilterItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // A recycled holder keeps whatever the previous item set on it. Every label colour,
            // typeface and layout visibility is therefore reset here, before the dataType branch
            // changes only what it needs.
            this.tvOneMonth.setTextColor(holder.selectedColor)
            this.tvThreeMonth.setTextColor(holder.selectedColor)
            this.tvOneYear.setTextColor(holder.selectedColor)
            this.layoutFixTime.isVisible = true
            this.layoutFilterTime.isVisible = false
            this.tvOneMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            this.tvThreeMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            this.tvOneYear.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // A dataType outside 1 to 4 matches no branch and leaves the reset state: all three
            // labels plain and the fixed-range layout shown.
            when (item.dataType) {
                1 -> {
                    val textView = this.tvOneMonth
                    textView.setTextColor(holder.normalColor)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                2 -> {
                    val textView = this.tvThreeMonth
                    textView.setTextColor(holder.normalColor)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                3 -> {
                    val textView = this.tvOneYear
                    textView.setTextColor(holder.normalColor)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                // For 4, with startTime S and endTime E, the label reads S-E, joined by a hyphen
                // with no spaces. The fixed-range layout is hidden so only the custom range shows.
                4 -> {
                    this.layoutFilterTime.isVisible = true
                    this.tvFilterTime.text = "${item.startTime}-${item.endTime}"
                    this.layoutFixTime.isVisible = false
                }
            }

        }

        // Listeners are attached again on every bind, so each lambda captures the item bound now
        // rather than an item from an earlier bind of this holder.
        holder.binding.tvOneMonth.setNoFastClickListener {
            clickListener.invoke(holder.binding.tvOneMonth, item)
        }

        holder.binding.tvThreeMonth.setNoFastClickListener {
            clickListener.invoke(holder.binding.tvThreeMonth, item)
        }

        holder.binding.tvOneYear.setNoFastClickListener {
            clickListener.invoke(holder.binding.tvOneYear, item)
        }

        // The filter layout and the close icon go through the same callback, each tagged with its
        // own view, exactly like the three range labels.
        holder.binding.layoutFilter.setNoFastClickListener {
            clickListener.invoke(holder.binding.layoutFilter, item)
        }

        holder.binding.ivCloseFilterTime.setNoFastClickListener {
            clickListener.invoke(holder.binding.ivCloseFilterTime, item)
        }

    }
}

/*
 * Binds ServiceDataReportTitle items into a date-range selector row. The row has preset tabs for
 * today, week, month and year, plus a panel that shows a custom start–end range. Each bind first
 * resets every tab and the filter control to the normal look. It then highlights the tab picked by
 * item.dateType, or, for the custom type, hides the tabs and shows the range panel. All tabs, the
 * filter control and the close icon forward taps to the constructor's clickListener with the
 * tapped view, so the caller tells them apart by view identity.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrokerWorkbenchServiceDataBinding
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle

/**
 * clickListener gets the tapped view, the bound item and the holder's bindingAdapterPosition at
 * tap time, which is RecyclerView.NO_POSITION if the row is no longer in the adapter.
 */
class ReportTitleAdapter(private val clickListener: (View, ServiceDataReportTitle, Int) -> Unit) :
    ListAdapter<ServiceDataReportTitle, ReportTitleAdapter.ReportTitleViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ServiceDataReportTitle>() {
            override fun areItemsTheSame(
                oldItem: ServiceDataReportTitle,
                newItem: ServiceDataReportTitle
            ): Boolean {
                // Both checks use whole-object equality, so an item with another dateType or range
                // is a different item and its row is replaced rather than changed.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ServiceDataReportTitle,
                newItem: ServiceDataReportTitle
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ReportTitleViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.layoutFilterDayToYear.apply {
            // Panel visibility and tab styles are reset before the when below. Holders are
            // recycled, so without this a row would keep the previous item's highlight or
            // custom-range panel.
            filterTimeLayout.visibility = View.GONE
            setTimeLayout.visibility = View.VISIBLE
            // Each child of setTimeLayout is cast to TextView, so any other kind of view in that
            // layout throws ClassCastException here.
            for (i in 0 until setTimeLayout.childCount) {
                (setTimeLayout.getChildAt(i) as TextView).apply {
                    setTextColor(ContextCompat.getColor(root.context, R.color.color_333))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
            tvFilter.setTextColor(ContextCompat.getColor(root.context, R.color.color_333))
            filterIcon.setImageResource(R.drawable.ic_filter)
            // 1 today, 2 this week, 3 this month, 5 this year, 6 custom time range
            when (item.dateType) {
                1 -> {
                    tvToday.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.color_1E6FFF))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                2 -> {
                    tvThisWeek.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.color_1E6FFF))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                3 -> {
                    tvThisMonth.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.color_1E6FFF))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                5 -> {
                    tvThisYear.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.color_1E6FFF))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                6 -> {
                    // For a custom range the tab row is hidden, and the filter control turns blue
                    // with the blue icon to mark the range as active.
                    setTimeLayout.visibility = View.GONE
                    filterTimeLayout.visibility = View.VISIBLE
                    tvFilter.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_1E6FFF
                        )
                    )
                    filterIcon.setImageResource(R.drawable.ic_filter_blue)
                    // Each hyphen in startTime and endTime becomes a slash, then a single hyphen
                    // joins them: start "a-b" and end "c-d" show as "a/b-c/d".
                    filterTimeText.text = "${item.startTime.replace("-", "/")}-${
                        item.endTime.replace("-", "/")
                    }"
                }

                else -> {}
            }
            // These listeners are attached again on every bind, so each lambda captures the item
            // now bound, and the position is read only when the view is tapped.
            tvToday.setNoFastClickListener { clickListener(tvToday, item, holder.bindingAdapterPosition) }
            tvThisWeek.setNoFastClickListener { clickListener(tvThisWeek, item, holder.bindingAdapterPosition) }
            tvThisMonth.setNoFastClickListener { clickListener(tvThisMonth, item, holder.bindingAdapterPosition) }
            tvThisYear.setNoFastClickListener { clickListener(tvThisYear, item, holder.bindingAdapterPosition) }
            tvFilter.setNoFastClickListener { clickListener(tvFilter, item, holder.bindingAdapterPosition) }
            ivCloseFilterTime.setNoFastClickListener { clickListener(ivCloseFilterTime, item, holder.bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTitleViewHolder {
        return ReportTitleViewHolder.create(parent)
    }

    class ReportTitleViewHolder private constructor(val binding: ItemBrokerWorkbenchServiceDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ReportTitleViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemBrokerWorkbenchServiceDataBinding.inflate(inflater, parent, false)
                return ReportTitleViewHolder(binding)
            }
        }
    }
}

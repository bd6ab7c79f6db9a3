/*
 * Shows report rows, each with a title and a number, in a RecyclerView, rounding the top corners
 * of the first row and the bottom corners of the last row. ListAdapter diffs each submitted list
 * with diffCallback, creates holders through ViewHolder.create, and sets text and corner radii in
 * onBindViewHolder. The radius value is kept in the holder's companion and shared by all rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServiceDataTextBinding
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.blankj.utilcode.util.SizeUtils

class ServiceDataReportAdapter :
    ListAdapter<ServiceDataReportItem, ServiceDataReportAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Two items count as the same row when equals says so. Among matching rows, contents count
         * as unchanged when title and num both match, so only those two fields trigger a rebind.
         */
        val diffCallback: DiffUtil.ItemCallback<ServiceDataReportItem> =
            object : DiffUtil.ItemCallback<ServiceDataReportItem>() {
                override fun areItemsTheSame(
                    oldItem: ServiceDataReportItem,
                    newItem: ServiceDataReportItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: ServiceDataReportItem,
                    newItem: ServiceDataReportItem
                ): Boolean {
                    return oldItem.title == newItem.title && oldItem.num == newItem.num
                }
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            tvTitle.setText(item.title)
            tvNum.setText(item.num.toString())

            // Corner radii depend on the row's position in the list
            val helper = layout.helper
            // Holders are recycled, so the radius is cleared first. Otherwise a holder that was
            // once the first row would keep rounded top corners when it is reused in the middle.
            helper.setCornerRadius(0f)
            // Both checks run, so a single-row list gets its top and bottom corners rounded.
            if (position == 0) {
                helper.setCornerRadiusTopLeft(ViewHolder.cornerRadius)
                helper.setCornerRadiusTopRight(ViewHolder.cornerRadius)
            }
            if (position == itemCount - 1) {
                helper.setCornerRadiusBottomLeft(ViewHolder.cornerRadius)
                helper.setCornerRadiusBottomRight(ViewHolder.cornerRadius)
            }
        }
    }

    class ViewHolder private constructor(
        val binding: ServiceDataTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Computed on first use and then shared by every holder: 8dp converted to pixels, for
             * example 16f on a screen with density 2.
             */
            val cornerRadius by lazy { SizeUtils.dp2px(8f).toFloat() }

            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Passing false inflates the view without attaching it to parent, because
                // RecyclerView adds the view itself.
                val binding = ServiceDataTextBinding.inflate(inflater,parent,false)
                return ViewHolder(binding)
            }

        }
    }

}

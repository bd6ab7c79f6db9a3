/*
 * Lists passed to submitList are compared by DiffUtil on a background thread. Each row's ImageView
 * is built in code rather than inflated from a layout, and on bind ImageLoader loads that row's
 * URL into it, cancelling the load of a recycled view.
 */
package base

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader

/**
 * A row of certificate pictures: each item is a picture's URL, shown as a square thumbnail.
 */
class PictureAdapter : ListAdapter<String, PictureAdapter.Holder>(SAME) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 96 and 8 are dp values turned into pixels: at density 3.0 the thumbnail is 288 px
         * square, with 24 px margins.
         */
        val size = (parent.resources.displayMetrics.density * 96).toInt()
        val margin = (parent.resources.displayMetrics.density * 8).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = margin; bottomMargin = margin }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundResource(com.selrero.msdoctorassistant.R.color.color_F5F5F5)
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        ImageLoader.loadImage(holder.image, getItem(position))
    }

    private companion object {
        /**
         * A URL serves as both the item's identity and its content, so equal strings count as one
         * unchanged row.
         */
        val SAME = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}

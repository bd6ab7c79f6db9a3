package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R

/**
 * A grid of times ("08:00", "08:30"...) from which one span is picked: its first and last times
 * show in the brand colour, the times between on a light ground. A tap starts a new span or ends
 * the one begun; a long press (onLongClick) starts a drag that selects ranges through selectRange.
 */
class SelectTimeAdapter(
    private val context: Context,
    private val times: List<String>,
    start: String,
    end: String,
    private val onLongClick: (View, String, Int) -> Boolean,
    private val onClick: (View, String, Int) -> Unit
) : RecyclerView.Adapter<SelectTimeAdapter.Holder>() {

    private val selected = sortedSetOf<Int>()

    init {
        val from = times.indexOf(start)
        val to = times.indexOf(end)
        if (from != -1 && to != -1) selected.addAll(minOf(from, to)..maxOf(from, to))
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun selectedPositions(): Set<Int> = selected.toSet()

    /** "start-end" of the span, or "" while fewer than two times are chosen. */
    fun selectedText(): String = if (selected.size < 2) "" else "${times[selected.first()]}-${times[selected.last()]}"

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    /** Marks start..end (either order) chosen or not; the span's ends may move outside it, so all rows are redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectRange(start: Int, end: Int, isSelected: Boolean) {
        for (i in minOf(start, end)..maxOf(start, end)) if (isSelected) selected.add(i) else selected.remove(i)
        notifyDataSetChanged()
    }

    /** A tap: with a whole span or nothing chosen it starts a new span; otherwise it ends the span begun, or takes its one time back. */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(position: Int) {
        when {
            selected.size != 1 -> { selected.clear(); selected.add(position) }
            position in selected -> selected.clear()
            else -> selected.addAll(minOf(position, selected.first())..maxOf(position, selected.first()))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = context.resources.displayMetrics.density
        return Holder(TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
            gravity = Gravity.CENTER
            textSize = 14f
        })
    }

    override fun getItemCount() = times.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val end = position == selected.firstOrNull() || position == selected.lastOrNull()
        holder.text.text = times[position]
        holder.text.setTextColor(context.getColor(if (end) R.color.white else R.color.color_333))
        holder.text.setBackgroundColor(context.getColor(when {
            end -> R.color.color_1E6FFF
            position in selected -> R.color.color_F5F5F5
            else -> R.color.white
        }))
        holder.itemView.setOnClickListener { onClick(it, times[position], holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener { onLongClick(it, times[position], holder.bindingAdapterPosition) }
    }
}

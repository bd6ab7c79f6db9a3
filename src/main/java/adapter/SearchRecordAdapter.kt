/*
 * Shows earlier search words in a ListAdapter of plain strings. The inflated layout itself is cast
 * to TextView, so item_search_record's root must be a TextView, or onCreateViewHolder throws
 * ClassCastException.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R

/**
 * Earlier search words, one a row; a tap hands the row's view, word and position to onItemClick.
 */
class SearchRecordAdapter(private val onItemClick: (View, String, Int) -> Unit) :
    ListAdapter<String, SearchRecordAdapter.RecordViewHolder>(diffCallback) {

    companion object {
        /**
         * The word is both identity and content, so two equal words count as the same item and a
         * changed word is a remove plus an insert.
         */
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecordViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_record, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = getItem(position)
        holder.text.text = record
        // The listener captures this bind's word; the position is read at tap time, and is
        // NO_POSITION (-1) if the row has been removed.
        holder.text.setNoFastClickListener { onItemClick(holder.text, record, holder.bindingAdapterPosition) }
    }

    class RecordViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}

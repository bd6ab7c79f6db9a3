/*
 * The numbers are not part of the strings: they come from the adapter position at bind time. The
 * list passed in holds bare lines, and the numbering follows their order.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.R

/**
 * The lines of a team's explanation, each numbered: "1. 团队成员可共享患者服务记录".
 */
class TeamDoctorHintTextAdapter : ListAdapter<String, TeamDoctorHintTextAdapter.HintViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            // A line is matched by its own text, so editing a line's text makes it a remove plus
            // an insert.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HintViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_team_hint_text, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        // Position 0 with "团队成员可共享患者服务记录" shows "1. 团队成员可共享患者服务记录".
        holder.text.text = "${position + 1}. ${getItem(position)}"
    }

    class HintViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}

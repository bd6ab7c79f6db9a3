/*
 * Lists a doctor's teams in a ListAdapter that matches rows by team_id. Each bind shows the name,
 * turns the team_type code into a label, prefixes the member count, and sets a row listener that
 * captures this bind's team.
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
import com.selrero.msdoctorassistant.entity.TeamDoctorBean

/**
 * A doctor's teams: name, kind ("1" a service team, "2" a prescription team) and member count; a
 * tap on a row goes to onItemClick.
 */
class TeamDoctorListAdapter(private val onItemClick: (TeamDoctorBean) -> Unit) :
    ListAdapter<TeamDoctorBean, TeamDoctorListAdapter.TeamViewHolder>(diffCallback) {

    companion object {
        /**
         * Teams are matched by team_id; equals then decides whether a matched row is rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TeamDoctorBean>() {
            override fun areItemsTheSame(oldItem: TeamDoctorBean, newItem: TeamDoctorBean) =
                oldItem.team_id == newItem.team_id

            override fun areContentsTheSame(oldItem: TeamDoctorBean, newItem: TeamDoctorBean) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TeamViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_team_doctor, parent, false)
    )

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = getItem(position)
        holder.name.text = team.team_name
        // Only "1" and "2" have labels; null or any other code shows empty text.
        holder.type.text = when (team.team_type) {
            "1" -> "服务协作团队"
            "2" -> "方案处方团队"
            else -> ""
        }
        // member_num is shown as given after the label: 5 shows "团队成员：5".
        holder.members.text = "团队成员：${team.member_num}"
        // Throttled through setNoFastClickListener; it hands over the team captured at this bind.
        holder.itemView.setNoFastClickListener { onItemClick(team) }
    }

    class TeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_team_name)
        val type: TextView = view.findViewById(R.id.tv_team_type)
        val members: TextView = view.findViewById(R.id.tv_member_num)
    }
}

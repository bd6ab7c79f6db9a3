/*
 * Lists team members with the IncludeTeamChiefDoctorBinding layout, and rows are matched by
 * doctor_id. teamType is fixed when the adapter is built and applies to every row. Each bind loads
 * the avatar and fills the name, title and hospital line.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IncludeTeamChiefDoctorBinding
import app.util.ImageLoader
import com.selrero.msdoctorassistant.entity.ChiefDoctorBean

/**
 * The members of a team, one row a doctor in the chief doctor's layout. A prescription team
 * ("2") names each member's department beside the hospital; a service team ("1") only the
 * hospital.
 */
class TeamMemberAdapter(private val teamType: String) :
    ListAdapter<ChiefDoctorBean, TeamMemberAdapter.MemberViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ChiefDoctorBean>() {
            // A doctor is one row per doctor_id; equals decides whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: ChiefDoctorBean, newItem: ChiefDoctorBean) =
                oldItem.doctor_id == newItem.doctor_id

            override fun areContentsTheSame(oldItem: ChiefDoctorBean, newItem: ChiefDoctorBean) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MemberViewHolder(
        IncludeTeamChiefDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = getItem(position)
        with(holder.binding) {
            ImageLoader.loadAvatar(ivTeamDoctorHead, member.avatar)
            tvDoctorName.text = member.doctor_name
            tvDoctorTitle.text = member.title
            // For "2", hospital "人民医院" and skeshi_text "心内科" show "人民医院 心内科". Any other teamType,
            // including "1", shows the hospital alone.
            tvHospital.text = if (teamType == "2") "${member.hospital} ${member.skeshi_text}" else member.hospital
        }
    }

    class MemberViewHolder(val binding: IncludeTeamChiefDoctorBinding) : RecyclerView.ViewHolder(binding.root)
}

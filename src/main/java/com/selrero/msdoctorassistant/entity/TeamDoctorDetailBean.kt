/*
 * Data for a team's detail page: the team header, its chief doctor and its members. The header and
 * chief default to empty objects, so only team_member needs a null check.
 */
package com.selrero.msdoctorassistant.entity

data class TeamDoctorDetailBean(
    val team_detail: TeamDoctorTitle = TeamDoctorTitle(),
    val chief_doctor: ChiefDoctorBean = ChiefDoctorBean(),
    val team_member: List<ChiefDoctorBean>? = null
)

/**
 * create_time is in seconds.
 */
data class TeamDoctorTitle(
    val team_name: String = "",
    val member_num: Int = 0,
    val create_time: String = ""
)

data class ChiefDoctorBean(
    val doctor_id: String = "",
    val avatar: String = "",
    val doctor_name: String = "",
    val title: String = "",
    val hospital: String = "",
    val skeshi_text: String = ""
)

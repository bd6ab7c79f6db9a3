package com.selrero.msdoctorassistant.entity

/**
 * A doctor team.
 */
data class TeamDoctorBean(
    val team_id: String = "",
    val team_type: String = "",
    val team_name: String = "",
    val member_num: Int = 0,
    val create_time: String = ""
)

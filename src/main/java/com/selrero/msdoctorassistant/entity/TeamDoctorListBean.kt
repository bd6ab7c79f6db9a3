/*
 * A page of doctor teams with the total count across pages.
 */
package com.selrero.msdoctorassistant.entity

data class TeamDoctorListBean(
    val list: MutableList<TeamDoctorBean> = mutableListOf(),
    val total: Int = 0
)

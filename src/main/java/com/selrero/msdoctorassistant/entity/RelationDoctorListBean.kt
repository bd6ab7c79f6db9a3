/*
 * A page of relation-list doctors and the total count; store_num defaults to 0 when absent.
 */
package com.selrero.msdoctorassistant.entity

data class RelationDoctorListBean(
    val list: MutableList<RelationDoctorBean> = mutableListOf(),
    val totalcount: Int = 0
)

data class RelationDoctorBean(
    val doctor_id: String? = null,
    val doctor_name: String? = null,
    val hospital: String? = null,
    val store_num: Int = 0
)

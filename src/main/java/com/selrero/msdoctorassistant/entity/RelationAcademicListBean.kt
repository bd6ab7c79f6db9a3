package com.selrero.msdoctorassistant.entity

data class RelationAcademicListBean(
    val list: MutableList<RelationAcademicBean> = mutableListOf(),
    val totalcount: Int = 0
)

/**
 * An academic commissioner and how many stores, drugs and doctors they hold.
 */
data class RelationAcademicBean(
    val academic_uid: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val store_num: Int = 0,
    val product_num: Int = 0,
    val doctor_num: Int = 0
)

/*
 * A page of relation-list drugs and the total count; store_num defaults to 0 when absent.
 */
package com.selrero.msdoctorassistant.entity

data class RelationDrugListBean(
    val list: MutableList<RelationDrugBean> = mutableListOf(),
    val totalcount: Int = 0
)

data class RelationDrugBean(
    val product_id: String? = null,
    val product_name: String? = null,
    val store_num: Int = 0
)

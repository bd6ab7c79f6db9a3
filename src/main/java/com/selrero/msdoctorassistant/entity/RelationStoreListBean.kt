/*
 * A page of relation-list stores and the total count; each store field may be null.
 */
package com.selrero.msdoctorassistant.entity

data class RelationStoreListBean(
    val list: MutableList<RelationStoreBean> = mutableListOf(),
    val totalcount: Int = 0
)

data class RelationStoreBean(
    val store_id: String? = null,
    val store_name: String? = null,
    val address: String? = null
)

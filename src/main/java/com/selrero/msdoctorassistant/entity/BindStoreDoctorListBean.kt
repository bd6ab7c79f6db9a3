package com.selrero.msdoctorassistant.entity

/**
 * The stores a doctor is bound to.
 */
data class BindStoreDoctorListBean(
    val list: MutableList<BindStoreBean> = mutableListOf(),
    val totalcount: Int = 0
)

data class BindStoreBean(
    val store_id: String? = null,
    val store_name: String? = null
)

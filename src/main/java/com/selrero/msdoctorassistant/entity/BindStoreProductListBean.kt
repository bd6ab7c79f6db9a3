package com.selrero.msdoctorassistant.entity

/**
 * The stores that carry a product.
 */
data class BindStoreProductListBean(
    val list: MutableList<BindStoreBean> = mutableListOf(),
    val totalcount: Int = 0
)

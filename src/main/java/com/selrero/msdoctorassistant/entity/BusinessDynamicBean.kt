package com.selrero.msdoctorassistant.entity

/**
 * ClassName: BusinessDynamicBean
 *
 * 发布停受方-业务动态
 *
 */
data class BusinessDynamicBean(
    val currentpage: Int,
    val list: MutableList<OrderItemListBean>,
    val pagesize: Int,
    val totalcount: Int,
    val totalpage: Int
)

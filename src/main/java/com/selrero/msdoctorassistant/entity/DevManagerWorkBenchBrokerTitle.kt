/*
 * Groups one broker entry with a total and a mutable flag that starts true.
 */
package com.selrero.msdoctorassistant.entity

data class DevManagerWorkBenchBrokerTitle(
    val total: Int, //经纪人总数
    val broker: DevManagerMyBrokerListBean.MyBrokerInfoBean,
    var selectAll: Boolean = true //列表是否全选中
)

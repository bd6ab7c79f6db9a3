/*
 * One page of bindable drugstores with its paging counts; every field may be null.
 */
package com.selrero.msdoctorassistant.entity

data class BrokerBindDrugstoreInfoList(
    val list: MutableList<BrokerBindDrugstoreInfo>? = null,
    val currentpage: Int? = null,
    val totalpage: Int? = null,
    val totalcount: Int? = null
)

/*
 * Holds one page of pharmacy entries with its paging values; only total can be reassigned, and the
 * list can be changed in place.
 */
package com.selrero.msdoctorassistant.entity

/**
 * 经纪人工作台==我关注的药店列表》》实体类
 */
data class BrokerMyDrugstoreListBean(
    val list: MutableList<DrugStoreInfoBean>,
    val page: String,
    val page_size: Int,
    var total: Int
) {

    /**
     * One pharmacy entry; every field is a non-null String.
     */
    data class DrugStoreInfoBean(
        val pharmacy_id: String,
        val pharmacy_name: String,
        val phone: String,
        val mobile: String,
        val province_name: String,
        val city_name: String,
        val zone_name: String,
        val address: String,
        val bind_time: String,
        val img: String,
        val location: String,
        val code_url: String,
    )

}

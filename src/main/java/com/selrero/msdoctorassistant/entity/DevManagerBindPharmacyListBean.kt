/*
 * Holds one page of bound pharmacy entries plus paging values as plain data, with each entry
 * nesting a PharmacyDetailBean of store name, contact and address fields.
 */
package com.selrero.msdoctorassistant.entity

/**
 * currentpage is a String while pagesize and totalcount are Int, so any paging arithmetic must
 * convert it first.
 */
data class DevManagerBindPharmacyListBean(
    val list: MutableList<BindPharmacyInfoBean>,
    val currentpage: String,
    val pagesize: Int,
    val totalcount: Int
) {

    data class BindPharmacyInfoBean(
        val id: String,
        val pharmacy_id: String,
        val bind_time: String,
        val code_url: String,
        val pharmacy_detail: PharmacyDetailBean
    ) {

        data class PharmacyDetailBean(
            val store_id: String,
            val pharmacy_name: String,
            val pharmacy_address: String,
            val phone: String,
            val mobile: String,
            val province_name: String,
            val city_name: String,
            val zone_name: String,
            val address: String,
            val img: String
        )
    }
}

/*
 * Holds one page of doctor bindings, where each binding nests the doctor's and the pharmacy's
 * details, as data classes with no behaviour of their own.
 */
package com.selrero.msdoctorassistant.entity

/**
 * list is a MutableList, so its entries can change even though the property is a val; currentpage
 * is a String while pagesize and totalcount are Int.
 */
data class DevManagerBindDoctorListBean(
    val list: MutableList<BindDoctorInfoBean>,
    val currentpage: String,
    val pagesize: Int,
    val totalcount: Int
) {
    data class BindDoctorInfoBean(
        val id: String,
        val doctor_id: String,
        val broker_id: String,
        val pharmacy_id: String,
        val bind_at: String,
        val doctor_detail: DoctorDetailBean,
        val pharmacy_detail: PharmacyDetailBean
    ) {
        /**
         * doctor_id also appears on the enclosing binding, and nothing here keeps the two values
         * equal.
         */
        data class DoctorDetailBean(
            val doctor_id: String,
            val doctor_name: String,
            val avatar: String,
            val hospital: String,
            val keshi_text: String,
            val title: String,
            val autonym_auth_time : String
        )

        data class PharmacyDetailBean(
            val store_id: String,
            val pharmacy_name: String,
            val pharmacy_location: String,
            val pharmacy_address: String
        )
    }
}

/*
 * Holds one page of doctor records together with its paging values: the page number as text, the
 * page size and the total count.
 */
package com.selrero.msdoctorassistant.entity

/**
 * list is a MutableList, so entries can be added or removed while this holder keeps the same
 * reference.
 */
data class DoctorListBean(
        val list: MutableList<DoctorInfoBean>,
        val page: String,
        val page_size: Int,
        val total: Int
){
    /**
     * One doctor's record; data class equality compares all twenty fields, so two records that
     * differ only in bind_at are unequal.
     */
    data class DoctorInfoBean(
            val autonym_auth_time: Int,
            val autonym_time: String,
            val autonym_time_day: String,
            val avatar: String,
            val bind_pharmacy: String,
            val consult: Int,
            val doctor_id: String,
            val hospital: String,
            val initials: String,
            val ks_text: String,
            val ks_text_1: String,
            val mobile: Long,
            val pharmcy_address: String,
            val realname: String,
            val registration: Int,
            val telephone: Int,
            val title: String,
            val bind_at: Long,
            val certification_name: String,
            val autonym_name: String
    )
}

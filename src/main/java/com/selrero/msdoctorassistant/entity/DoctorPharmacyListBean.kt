/*
 * A doctor's bound pharmacies and their total; list may be null.
 */
package com.selrero.msdoctorassistant.entity

data class DoctorPharmacyListBean(
    val list: MutableList<DoctorBindPharmacyBean>? = null,
    val total: Int = 0
)

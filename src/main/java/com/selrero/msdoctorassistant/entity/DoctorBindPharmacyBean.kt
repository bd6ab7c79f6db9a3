package com.selrero.msdoctorassistant.entity

/**
 * A pharmacy as bound to a doctor; default_store is "1" for the doctor's default one. error "1"
 * marks one the server refuses to change or remove, with msg saying why.
 */
data class DoctorBindPharmacyBean(
    val pharmacy_id: String = "",
    val default_store: String = "0",
    val name: String = "",
    val address: String = "",
    val erp_orgid: String? = null,
    val store_cover: String = "",
    val doctor_id: String = "",
    val error: String = "0",
    val msg: String = ""
)

package com.selrero.msdoctorassistant.ui.mydrugs.bean

/**
 * A drugstore as the preferred pharmacy shows it; default_store is "1" for the doctor's default
 * store, is_insurance "1" where it takes medical insurance.
 */
data class StoreInfo(
    val address: String? = null,
    val name: String? = null,
    val store_cover: String? = null,
    val store_id: String? = null,
    val erp_orgid: String? = null,
    val default_store: String? = null,
    val is_insurance: String? = null
)

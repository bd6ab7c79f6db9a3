package com.selrero.msdoctorassistant.entity

/** The answer to setting a doctor's default pharmacy: status "202" when it is set, else msg says why not. */
data class DefaultPharmacyBean(
    val status: String = "",
    val msg: String = ""
)

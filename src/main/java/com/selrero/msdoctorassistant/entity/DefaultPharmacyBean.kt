package com.selrero.msdoctorassistant.entity

data class DefaultPharmacyBean(
    val status: Int = 0,
    val msg: String = ""
)

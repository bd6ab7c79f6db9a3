package com.selrero.msdoctorassistant.entity

/**
 * The add-broker page: the phone number to call.
 */
data class AddBrokerPageInfo(
    val phone: String = ""
)

package com.selrero.msdoctorassistant.entity

/**
 * The broker's business card.
 */
data class BrokerInfoBean(
    val broker_id: String = "",
    val broker_name: String = "",
    val card_url: String = ""
)

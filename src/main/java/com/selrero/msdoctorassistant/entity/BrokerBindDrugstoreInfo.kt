/*
 * Serializable record of one store's location and cover, where only is_bind can be reassigned.
 */
package com.selrero.msdoctorassistant.entity

data class BrokerBindDrugstoreInfo (
    val store_id: String,
    val name: String,
    val province_name: String,
    val city_name: String,
    val zone_name: String,
    val address: String,
    val store_cover: String,
    var is_bind: String
) : java.io.Serializable

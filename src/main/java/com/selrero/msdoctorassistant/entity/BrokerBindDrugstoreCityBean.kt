package com.selrero.msdoctorassistant.entity

/**
 * A city with drugstores to bind. index is the initial of its pinyin, set by the city list.
 */
data class BrokerBindDrugstoreCityBean(
    val city_id: String = "",
    val city_name: String = "",
    val province_name: String = "",
    var index: String = ""
)

/*
 * Plain data holding total and today's bind amounts (Strings) and broker counts (Int).
 */
package com.selrero.msdoctorassistant.entity

data class DevManagerDataStatisticsBean(
    val bind_amount: String,
    val bind_broker_num: Int,
    val today_bind_amount: String,
    val today_bind_broker_num: Int
)

/*
 * Carries a mobile number with its update status code and time string.
 */
package com.selrero.msdoctorassistant.entity

data class UpdateMobileBean(
    val status: Int,
    val update_time: String,
    val mobile: String
)

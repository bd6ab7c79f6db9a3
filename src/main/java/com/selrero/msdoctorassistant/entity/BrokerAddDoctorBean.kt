package com.selrero.msdoctorassistant.entity

/**
 * Result of adding a doctor by phone: status (0, 1, 2, 3, 11, 12, 21), the alert text and the phone.
 */
data class BrokerAddDoctorBean(
    val status: Int = 0,
    val alert: String = "",
    val phone: String = ""
)

package com.selrero.msdoctorassistant.entity

/**
 * A doctor's check-in settings: the number of free messages and the reply text.
 */
data class PatientReportDetailBean(
    val msg_num: String = "",
    val reply: String = ""
)

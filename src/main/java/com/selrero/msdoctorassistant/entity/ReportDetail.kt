/*
 * Holds the two sides of a check-in, patient and doctor. Each block and each field in it may be
 * null, so readers must handle a missing block as well as missing values.
 */
package com.selrero.msdoctorassistant.entity

/**
 * A patient's check-in with a doctor.
 */
data class ReportDetail(
    val patient: Patient? = null,
    val doctor: Doctor? = null
) {
    /** gender: 1 male, 2 female. */
    data class Patient(
        val report_time: String? = null,
        val sick_name: String? = null,
        val gender: Int? = null,
        val age: String? = null,
        val ip: String? = null
    )

    data class Doctor(
        val avatar: String? = null,
        val broker_name: String? = null,
        val name: String? = null,
        val title: String? = null,
        val hospital: String? = null,
        val skid_text: String? = null
    )
}

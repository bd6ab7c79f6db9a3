package com.selrero.msdoctorassistant.entity

/**
 * Counts of the academic user's relations.
 */
data class AcademicTotal(
    val store_num: Int = 0,
    val product_num: Int = 0,
    val doctor_num: Int = 0,
    val commissioner_num: Int = 0
)

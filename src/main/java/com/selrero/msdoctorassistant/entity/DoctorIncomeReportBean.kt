/*
 * Pairs a count_create_time string with its count_money total as one report row.
 */
package com.selrero.msdoctorassistant.entity

data class DoctorIncomeReportBean(
    val count_create_time: String,
    val count_money: Double
)

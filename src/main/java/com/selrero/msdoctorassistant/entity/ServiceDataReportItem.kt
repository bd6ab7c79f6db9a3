/*
 * Pairs a title with one integer count, forming one report entry.
 */
package com.selrero.msdoctorassistant.entity

data class ServiceDataReportItem(
    val title: String,
    val num: Int,
)

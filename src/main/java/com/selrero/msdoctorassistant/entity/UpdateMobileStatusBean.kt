/*
 * Mirrors UpdateMobileBean's fields and adds an alert string alongside the status.
 */
package com.selrero.msdoctorassistant.entity

data class UpdateMobileStatusBean(
    val status: Int,// 0初始状态，1 审核失败，2审核中，3审核通过
    val update_time: String,
    val mobile: String,
    val alert: String
)

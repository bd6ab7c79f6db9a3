package com.selrero.msdoctorassistant.entity

import androidx.annotation.Keep

/**
 * 经纪人工作台=今日数据统计》》实体类
 */
@Keep
data class BrokerWorkbenchDataStatistics(
    val bind_amount: String,
    val bind_doctor_num: Int,
    val bind_pharmacy_num: Int,
    val today_bind_amount: String,
    val today_bind_doctor_num: Int,
    val today_bind_pharmacy_num: Int,

    )

/*
 * A list of academic orders with their count and total amount. Every field has a default, so a
 * no-argument instance exists.
 */
package com.selrero.msdoctorassistant.entity

data class AcademicOrderListBean(
    val list: MutableList<AcademicOrderBean> = mutableListOf(),
    val totalcount: Int = 0,
    val total_amount: String = "0.00"
)

data class AcademicOrderBean(
    val order_sn: String = "",
    val order_date: String = "",
    val store_name: String = "",
    val product_name: String = "",
    val doctor_name: String = "",
    val pay_amt: String = ""
)

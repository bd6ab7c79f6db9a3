/*
 * Describes one product entry of an order: productAmount is a Double, while productPrice and
 * productSum stay strings.
 */
package com.selrero.msdoctorassistant.entity

data class MedicineBean(
        val businessName: String,
        val cover: String,
        val orderSn: String,
        val productAmount: Double,
        val productFormat: String,
        val productName: String,
        val productPrice: String,
        val productSum: String
)

/*
 * Holds a list of order items grouped under one date string.
 */
package com.selrero.msdoctorassistant.entity

data class OrderItemListBean(val date: String, val list: List<OrderItem>)

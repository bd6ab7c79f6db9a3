package com.selrero.msdoctorassistant.entity

/**
 * The answer to switching a preferred pharmacy's drugstore: the shop and the store it now sells
 * from.
 */
data class StoreSwitchBean(
    val youxuan_shop_id: String? = null,
    val store_id: String? = null
)

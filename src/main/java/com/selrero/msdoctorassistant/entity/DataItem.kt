package com.selrero.msdoctorassistant.entity

/**
 * One choice of a multiple-choice list: its id, the text shown, and whether it is ticked.
 */
data class DataItem(
    val id: String,
    val name: String,
    var select: Boolean = false
)

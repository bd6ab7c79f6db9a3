/*
 * Pairs a message text with a drawable resource id, each with a default.
 */
package com.selrero.msdoctorassistant.entity

import com.selrero.msdoctorassistant.R

data class EmptyViewBean(
        val text: String = "暂无数据",
        val src: Int = R.drawable.ic_empty_view
)

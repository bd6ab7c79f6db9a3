package com.selrero.msdoctorassistant.entity

/**
 * A share link; expire_at is in seconds.
 */
data class ShareBean(
    val url: String = "",
    val expire_at: String? = null
)

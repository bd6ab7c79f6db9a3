package com.selrero.msdoctorassistant.ui.mydrugs.bean

/**
 * A doctor's preferred pharmacy in short: url, the link its share passphrase carries, and num,
 * how many products the doctor has pinned to its top.
 */
data class YouXuanDetailBean(
    val url: String = "",
    val num: String = "0"
)

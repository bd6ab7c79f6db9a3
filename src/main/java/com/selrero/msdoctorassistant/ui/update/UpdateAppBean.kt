package com.selrero.msdoctorassistant.ui.update

/**
 * The latest release: force_version_code is the lowest version code that may stay unupdated
 * ("0": none).
 */
data class UpdateAppBean(
    val version_code: Int = 0,
    val version_name: String = "",
    val force_version_code: String = "0",
    val url: String = "",
    val size: Long = 0,
    val content: String = "",
    val md5: String = ""
)

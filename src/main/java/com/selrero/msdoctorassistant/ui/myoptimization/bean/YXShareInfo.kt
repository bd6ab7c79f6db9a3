package com.selrero.msdoctorassistant.ui.myoptimization.bean

/**
 * What sharing the preferred pharmacy (or one of its products) sends to WeChat: a mini program
 * card (userName is the mini program, path the page in it) with a web link for older clients.
 */
data class YXShareInfo(
    val title: String? = null,
    val desc: String? = null,
    val imgUrl: String? = null,
    val hdImage: String? = null,
    val link: String? = null,
    val path: String? = null,
    val userName: String? = null
)

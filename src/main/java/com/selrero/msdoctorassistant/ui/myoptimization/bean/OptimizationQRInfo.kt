package com.selrero.msdoctorassistant.ui.myoptimization.bean

/**
 * The preferred pharmacy's QR code: status "1" while the pharmacy is closed (no code then);
 * qr_url is the code's picture, link what it opens.
 */
data class OptimizationQRInfo(
    val status: String? = null,
    val shop_name: String? = null,
    val qr_url: String? = null,
    val link: String? = null
)

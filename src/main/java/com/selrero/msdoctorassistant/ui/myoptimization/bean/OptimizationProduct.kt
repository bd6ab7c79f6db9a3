package com.selrero.msdoctorassistant.ui.myoptimization.bean

/**
 * A product of a doctor's preferred pharmacy: its card (title, picture, price) and its leaflet.
 * product_top is "1" while the doctor has it pinned to the top of the list, "0" otherwise.
 */
data class OptimizationProduct(
    val product_id: String? = null,
    val product_title: String? = null,
    val cn_comm_name: String? = null,
    val py_name: String? = null,
    val product_img: String? = null,
    val price: String? = null,
    val is_chufang: String? = null,
    var product_top: String? = "0",
    val material: String? = null,
    val shape: String? = null,
    val indication: String? = null,
    val format: String? = null,
    val usage: String? = null,
    val drug_iso: String? = null,
    val license_no: String? = null,
    val business_name: String? = null,
    val adverse_reactions: String? = null,
    val abstain_from: String? = null,
    val notice: String? = null,
    val suitable_people: String? = null,
    val not_suitable_people: String? = null,
    val for_pregnant_used: String? = null,
    val for_child_used: String? = null,
    val for_old_used: String? = null,
    val drug_interact: String? = null,
    val clinic_trial: String? = null,
    val drug_phar_tox: String? = null,
    val pk: String? = null,
    val store_way: String? = null,
    val cover: String? = null,
    val expire_month_num: String? = null
)

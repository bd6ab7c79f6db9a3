package com.selrero.msdoctorassistant.entity

/**
 * A doctor's consultation settings. The is_* switches are "1" when open; fees are in yuan.
 */
data class InquirySettingsBean(
    val is_consult_fee: String = "0",
    val consult_fee: String = "",
    val is_telephone_diagnosis: String = "0",
    val telephone_fee: String = "",
    val telephone_order_number: String = "",
    val telephone_started_at: String = "",
    val telephone_ended_at: String = "",
    val is_video_power: String = "0",
    val video_fee: String = "",
    val video_order_number: String = "",
    val video_started_at: String = "",
    val video_ended_at: String = "",
    val serve_detail: ServeDetail? = null
) {
    data class ServeDetail(
        val pic_text: PicText? = null,
        val call: Call? = null,
        val video: Call? = null,
        val visit_prescribe: VisitPrescribe? = null
    ) {
        fun isVisitPrescribe(): VisitPrescribe? = visit_prescribe
    }

    data class PicText(
        val message_number: String = "",
        val format_order_text: String? = null
    )

    data class Call(
        val service_time_number: String = "",
        val format_order_text: String? = null
    )

    data class VisitPrescribe(
        val isVisitPrescribe: String = "0",
        val applyRecipeMsgNum: String = "0"
    )
}

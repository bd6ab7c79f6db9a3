/*
 * Holds a doctor's consultation settings as mutable fields that a screen can edit in place, plus a
 * read-only serve_detail block. The nested classes give each service's count and order text, and a
 * visit-prescription flag.
 */
package com.selrero.msdoctorassistant.entity

/**
 * A doctor's consultation settings. The is_* switches are "1" when open; fees are in yuan.
 */
data class InquirySettingsBean(
    var is_consult_fee: String = "0",
    var consult_fee: String = "",
    var is_telephone_diagnosis: String = "0",
    var telephone_fee: String = "",
    var telephone_order_number: String = "",
    var telephone_started_at: String = "",
    var telephone_ended_at: String = "",
    var is_video_power: String = "0",
    var video_fee: String = "",
    var video_order_number: String = "",
    var video_started_at: String = "",
    var video_ended_at: String = "",
    val serve_detail: ServeDetail? = null
) {
    /**
     * Per-service details; any part may be missing and then reads as null.
     */
    data class ServeDetail(
        val pic_text: PicText? = null,
        val call: Call? = null,
        val video: Call? = null,
        val visit_prescribe: VisitPrescribe? = null
    ) {
        /**
         * It returns the visit_prescribe block itself, or null, not a yes-or-no answer.
         */
        fun isVisitPrescribe(): VisitPrescribe? = visit_prescribe
    }

    data class PicText(
        val message_number: String = "",
        val format_order_text: String? = null
    )

    /**
     * Serves both call and video in ServeDetail.
     */
    data class Call(
        val service_time_number: String = "",
        val format_order_text: String? = null
    )

    /**
     * Both values are strings that default to "0" when absent.
     */
    data class VisitPrescribe(
        val isVisitPrescribe: String = "0",
        val applyRecipeMsgNum: String = "0"
    )
}

/*
 * Holds one order record and derives two display strings from its date fields. Both getters turn
 * dashes into slashes, append the weekday that DateRangeUtils.getWeekOfDate returns for the
 * unmodified value, and return "" on empty input.
 */
package com.selrero.msdoctorassistant.entity

import android.annotation.SuppressLint
import android.text.TextUtils
import app.ext.trimOrEmpty
import app.util.DateRangeUtils

/**
 * showDate is the only var, so it can be reassigned after construction; theShowData reads its
 * current value on every access.
 */
data class OrderItem(
    val brokerId: String,
    val brokerName: String,
    val chargeType: Int?,
    val chargeTypeTxt: String,
    val deliveryType: Int?,
    val deliveryTypeTxt: String,
    val doctorAvatar: String,
    val doctorDepartment: String,
    val doctorHospital: String,
    val doctorId: String,
    val doctorName: String,
    val doctorTitle: String,
    val drugCnt: Int?,
    val orderDate: String,
    val orderDrugDetailList: List<MedicineBean>,
    val orderSn: String,
    val orderType: Int,
    val orderTypeTxt: String,
    val patientSourceText: String,
    val payAmt: String,
    val seeDate: String,
    val seeTime: Int?,
    val seeTimeTxt: String?,
    val sickAge: String,
    val sickName: String,
    val sickSex: String,
    val visitStartHour: String,
    val visitSchNumber: String,
    val status: Int,
    val statusTxt: String,
    val visitTime: String,
    val visitType: Any,
    var showDate: String
) {
    val newSeeDate: String get() {
        // Values shorter than 10 characters return "", so the substring below does not run on
        // them.
        return if ((TextUtils.isEmpty(this.seeDate) || this.seeDate.length < 10)) {
            ""
        } else {
            val replace: String =
                this.seeDate.trimOrEmpty().replace("-", "/")
            // Only the first 10 characters of the reformatted value are kept.
            val newDate: String = replace.substring(startIndex = 0, endIndex = 10)
            // The weekday comes from the raw seeDate, not the reformatted text, and is joined with
            // one space.
            newDate + ' ' + DateRangeUtils.getWeekOfDate(this.seeDate)
        }
    }

    @get:SuppressLint("SimpleDateFormat")
    val theShowData: String get() {
        // Unlike newSeeDate, the full value is kept, without truncation, and joined with two
        // spaces.
        return if (TextUtils.isEmpty(this.showDate))
            ""
        else
            this.showDate.replace("-", "/") + "  " + DateRangeUtils.getWeekOfDate(
                this.showDate
            )
    }
}

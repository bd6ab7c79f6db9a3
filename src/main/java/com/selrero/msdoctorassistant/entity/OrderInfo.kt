package com.selrero.msdoctorassistant.entity

/**
 * One order as its detail page shows it: a consultation, an outpatient appointment or a drug
 * order. Amounts are yuan as text; orderDate and payTime are "yyyy-MM-dd HH:mm:ss".
 */
data class OrderInfo(
    val orderSn: String = "",
    val statusTxt: String = "",
    val pageStatus: String = "",
    val pageStatusTxt: String = "",
    val reasonForReturnTxt: String? = null,
    val doctorAvatar: String = "",
    val doctorName: String = "",
    val doctorTitle: String = "",
    val doctorHospital: String = "",
    val doctorDepartment: String = "",
    val brokerName: String = "",
    val orderDate: String = "",
    val sickName: String = "",
    val sickSex: String? = null,
    val sickAge: String? = null,
    val patientSourceText: String = "",
    val payableAmount: String = "",
    val consultAmount: String = "",
    val couponAmount: String = "",
    val actuallyPaidAmount: String = "",
    val payType: String = "",
    val payTime: String = "",
    val payForm: String = "",
    val paymentFlow: String = "",
    /** Seconds of the call, for phone and video consultations. */
    val consultDuration: String = "",
    val appointmentsType: String = "",
    val inquiryDepartment: String = "",
    val inquiryInstitution: String = "",
    val inquiryAddress: String = "",
    val inquiryNotice: String = "",
    val newSeeDate: String = "",
    val visitTimeTxt: String = "",
    val visitStartHour: String = "",
    val visitSchNumber: String = "",
    val visitAmount: String = "",
    val deliveryType: String = "",
    val storeName: String = "",
    val storeType: String = "",
    val storeAddress: String = "",
    val drugPrice: String = "",
    val shippingFee: String = "",
    val sellerRemarks: String? = null,
    val orderDrugDetailList: List<MedicineBean>? = null,
    val express_info: List<ExpressInfo>? = null,
    val drugDoctRefuseReason: String = "",
    val drugDocName: String = "",
    val drugDocTime: String = "",
    val recipeDoctRefuseReason: String = "",
    val recipeName: String = "",
    val recipeTime: String = ""
) {
    /** A parcel of the order: its waybill and the carrier's traces, newest first. */
    data class ExpressInfo(
        val shipping_bill: String? = null,
        val shipping_context: List<ShippingTrace> = emptyList()
    )

    data class ShippingTrace(
        val order_sn: String = "",
        val strace_content: String? = null,
        val strace_time: String? = null
    )
}

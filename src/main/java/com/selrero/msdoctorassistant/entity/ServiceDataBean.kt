/*
 * Holds one snapshot of service statistics: doctor and member counts, paid order counts and yuan
 * amounts for each service type, and a list of priced stages.
 */
package com.selrero.msdoctorassistant.entity

data class ServiceDataBean(
    val brokerInviteDoctorNum: Int,    // 当前业务员邀请医生数
    val doctorBindNum: Int,// 当前会员数

    val orderDrugPaidAmt: Double,// 已付费拿药服务金额（元）

    val orderDrugPaidCount: Int,// 已付费拿药服务订单数

    val orderPhonePaidAmt: Double,// 已付费电话服务金额（元）

    val orderPhonePaidCount: Int,// 电话服务订单数
    val orderTextPaidAmt: Double,// 已付费图文服务金额（元）

    val orderTextPaidCount: Int,    // 已付费图文服务订单数
    val orderVisitPaidAmt: Double,    // 已付费出诊服务金额（元）
    val orderVisitPaidCount: Int,    // 已付费出诊服务订单数
    val patientQRCodeReportNum: Int,    // 会员二码报道数
    val miaoshouOrderCount: Int,// 秒收订单数
    val pictureData: List<PictureData>,
    val totalPayAmt: Double,    // 升级会员费（元）
    val internetBackendDoctorCount: Int// 当前互联网后台医生数
) {
    /**
     * Pairs one stage label with its price; the bean carries several of these in pictureData.
     */
    data class PictureData(val price: Double, val stage: String)
}

package com.selrero.msdoctorassistant.entity

import com.selrero.msdoctorassistant.ui.mydrugs.bean.StoreInfo

/**
 * A doctor's preferred pharmacy: its shop, the drugstore it sells from and its doctor.
 */
data class YouXuanShopDetailBean(
    val yx_info: YxInfo = YxInfo(),
    val store_info: StoreInfo = StoreInfo(),
    val doctor_info: DoctorInfo = DoctorInfo()
) {
    data class YxInfo(val youxuan_shop_id: String? = null, val shop_name: String? = null)

    data class DoctorInfo(val doctor_id: String? = null, val doctor_name: String? = null)
}

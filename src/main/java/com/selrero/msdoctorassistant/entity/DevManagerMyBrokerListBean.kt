package com.selrero.msdoctorassistant.entity

import java.io.Serializable

/**
 * 发展经理==我的经纪人列表》》实体类
 */
data class DevManagerMyBrokerListBean(
    val list: MutableList<MyBrokerInfoBean>,
    var totalcount: Int
) {
    /**
     * One bound broker. Serializable, because a picked broker is handed back to the previous
     * screen through the back stack's saved state.
     */
    data class MyBrokerInfoBean(
        val id: String,
        val broker_id: String,
        val broker_name: String,
        val broker_mobile: String,
        val broker_avatar: String,
        val broker_doctor_num: Int,
        val broker_pharmacy_num: Int,
        val bind_at: String
    ) : Serializable
}

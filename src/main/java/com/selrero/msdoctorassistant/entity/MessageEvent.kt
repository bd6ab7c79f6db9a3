/*
 * An event carrying a string type, such as one of the companion constants, and an optional payload
 * that defaults to null.
 */
package com.selrero.msdoctorassistant.entity

class MessageEvent(
    val type: String,
    val data: Any? = null
){
    companion object {
        //退出登录
        const val EVENT_LOGIN_OUT = "event_login_out"
        //切换为经纪人角色
        const val EVENT_SWITCH_TO_BROKER = "event_switch_to_broker"
        //切换为经纪人管理员角色
        const val EVENT_SWITCH_TO_MANAGER = "event_switch_to_manager"
    }

}

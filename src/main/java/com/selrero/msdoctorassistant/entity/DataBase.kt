package com.selrero.msdoctorassistant.entity

import androidx.annotation.Keep

/**

* 一级模型是 共有的基础的属性

 *@param code:错误码(必须要求的属性 )

 *@param msg:错误描述(服务器可能不返回,所以可以不写msg)

 *@param sub_code:二级错误码(必须要求的属性 )

 *@param sub_msg:二级错误描述(服务器可能不返回,所以可以不写msg)

 */
@Keep
open class DataBase(
    val code: Int = 0,
    val msg: String = "",
    val sub_code: Int = 0,

    val sub_msg: String = "", //子信息

    val request_id: String = "",

)

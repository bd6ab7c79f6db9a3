/*
 * Initializes the Umeng analytics SDK at app startup via androidx.startup. create delegates to
 * initUmeng, which resolves the channel, then either fully initializes the SDK with logging off
 * and registers page tracking and events, or only pre-initializes it.
 */
package com.selrero.msdoctorassistant.initializer

import android.content.Context
import androidx.startup.Initializer
import com.umeng.commonsdk.UMConfigure
import config.AppConfig
import channel.ChannelUtils
import stats.UmengStats

/**
 * 初始化友盟
 */
class UMInitializer : Initializer<Unit> {
    // 触发
    override fun create(context: Context) {
        initUmeng(context)
    }

    // 初始化
    fun initUmeng(context: Context) {
        // This flag alone selects full init versus pre-init.
        val debug = AppConfig.isDebug()
        // 获取渠道
        val channel = ChannelUtils.getChannel(context) ?: "develop"
        // 已满足条件时完整初始化，否则仅预初始化
        if (debug) {
            UMConfigure.setLogEnabled(false)
            // 初始化
            UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            UmengStats.initPageTracking()
            UmengStats.registerEvents()
        } else {
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel)
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // Listing MMKVInitializer makes androidx.startup run it before this create.
        return mutableListOf(MMKVInitializer::class.java)
    }
}

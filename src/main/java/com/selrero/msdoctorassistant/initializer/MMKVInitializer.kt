/*
 * When androidx.startup runs it, this initializer sets up MMKV storage and hands back the default
 * MMKV instance as its result.
 */
package com.selrero.msdoctorassistant.initializer

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class MMKVInitializer : Initializer<MMKV> {
    override fun create(context: Context): MMKV {
        // This must come first, because defaultMMKV below reads that setup.
        MMKV.initialize(context)
        val mmkv = MMKV.defaultMMKV()
        return mmkv
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

/*
 * When androidx.startup runs it, this initializer starts Bugly crash reporting with the given app
 * id. It waits on no other initializer.
 */
package com.selrero.msdoctorassistant.initializer

import android.content.Context
import androidx.startup.Initializer
import com.tencent.bugly.Bugly

class BuglyInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initBugly(context)
    }

    private fun initBugly(context: Context) {
        // 初始化 Bugly
        Bugly.init(
            context,
            "YOUR_BUGLY_APP_ID",
            false
        )
    }

    /**
     * An empty list lets this initializer run in any order relative to the others.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

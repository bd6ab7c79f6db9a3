/*
 * When androidx.startup runs it, this initializer installs a LoggerTree into AppLogger, so log
 * calls made after startup go through that tree. It declares no dependencies.
 */
package com.selrero.msdoctorassistant.initializer

import android.content.Context
import androidx.startup.Initializer
import app.log.AppLogger
import app.log.LoggerTree

class LoggerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initLogger(context)
    }

    private fun initLogger(context: Context) {
        AppLogger.install(LoggerTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

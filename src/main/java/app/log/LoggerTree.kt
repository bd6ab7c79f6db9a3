package app.log

import android.util.Log

/**
 * The tree the app installs: writes each message to logcat under one tag.
 */
class LoggerTree(private val tag: String = "MSDoctorAssistant") : AppLogger.Tree() {
    override fun log(priority: Int, message: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.println(priority, tag, message + '\n' + Log.getStackTraceString(throwable))
        } else {
            Log.println(priority, tag, message)
        }
    }
}

/*
 * Tracks a two-second double-press window. armExit sets the volatile flag, starts a new
 * HandlerThread and posts a task there. After 2000 ms the task clears the flag and quits that
 * thread's own looper, ending the thread.
 */
package app.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object ExitGuard {

    private val exitTask = Runnable {
        clearExitPending()
        Looper.myLooper()?.quitSafely()
    }
    @Volatile
    private var exitPending = false

    fun armExit() {
        exitPending = true
        val handlerThread = HandlerThread("doExitTask")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.postDelayed(exitTask, 2000)
    }

    fun isExitPending() = exitPending

    private fun clearExitPending() {
        exitPending = false
    }
}

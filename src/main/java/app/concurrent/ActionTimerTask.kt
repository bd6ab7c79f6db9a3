/*
 * TimerTask whose run invokes the wrapped lambda with itself as receiver.
 */
package app.concurrent

import java.util.TimerTask

class ActionTimerTask(private val action: TimerTask.() -> Unit) : TimerTask() {
    override fun run() {
        action(this)
    }
}

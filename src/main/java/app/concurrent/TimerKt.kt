/*
 * Private helpers wrap a TimerTask-receiver lambda in ActionTimerTask through timerTask and pass
 * it to java.util.Timer. The extensions on an existing Timer return the task, so the caller can
 * cancel it, while timer and fixedRateTimer build a fresh Timer through newTimer and return that.
 * The schedule variants use fixed delay, timing each run from the actual time of the previous one.
 * The scheduleAtFixedRate variants keep runs aligned to the start and catch up after delays. The
 * lambda receives its own task, so it can call cancel() to stop repeating.
 */
package app.concurrent

import java.util.Date
import java.util.Timer
import java.util.TimerTask

private fun timer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0.toLong(), period: Long, action: TimerTask.() -> Unit): Timer {
    val timer = newTimer(name, daemon)
    timer.schedule(timerTask(action), initialDelay, period)
    return timer
}

private fun Timer.schedule(delay: Long, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, delay)
    return task
}

private fun Timer.schedule(startAt: Date, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, startAt)
    return task
}

private fun Timer.schedule(delay: Long, period: Long, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, delay, period)
    return task
}

private fun Timer.schedule(startAt: Date, period: Long, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, startAt, period)
    return task
}

private fun timer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, action: TimerTask.() -> Unit): Timer {
    val timer = newTimer(name, daemon)
    timer.schedule(timerTask(action), startAt, period)
    return timer
}

private fun Timer.scheduleAtFixedRate(delay: Long, period: Long, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    scheduleAtFixedRate(task, delay, period)
    return task
}

private fun Timer.scheduleAtFixedRate(startAt: Date, period: Long, action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    scheduleAtFixedRate(task, startAt, period)
    return task
}

private fun fixedRateTimer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0.toLong(), period: Long, action: TimerTask.() -> Unit): Timer {
    val timer = newTimer(name, daemon)
    timer.scheduleAtFixedRate(timerTask(action), initialDelay, period)
    return timer
}

private fun fixedRateTimer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, action: TimerTask.() -> Unit): Timer {
    val timer = newTimer(name, daemon)
    timer.scheduleAtFixedRate(timerTask(action), startAt, period)
    return timer
}

private inline fun timerTask(noinline action: TimerTask.() -> Unit): TimerTask {
    return ActionTimerTask(action)
}

/**
 * Passing a name names the timer's thread, and without one Timer picks a default name; with daemon
 * true the JVM may exit while tasks are still scheduled.
 */
@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer = if (name == null) Timer(daemon) else Timer(name, daemon)

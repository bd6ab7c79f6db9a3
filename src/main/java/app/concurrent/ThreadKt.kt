/*
 * Creates a Thread that runs the given block, applies only the settings actually passed, and
 * starts it unless start is false; a private helper lazily fills a ThreadLocal.
 */
package app.concurrent

private inline fun <T> ThreadLocal<T>.getOrCreate(action: () -> T): T {
    var value = get()
    if (value == null) {
        value = action()
        set(value)
    }
    return value
}

fun startThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // The default -1, or 0, keeps the priority inherited from the creating thread.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    if (start) {
        thread.start()
    }
    return thread
}

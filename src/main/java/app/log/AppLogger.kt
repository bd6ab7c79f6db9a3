package app.log

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log. Messages go to every installed tree; with none installed (before
 * LoggerInitializer runs) they are dropped.
 */
object AppLogger {

    /**
     * Where the messages go: one call per message, with its android.util.Log priority.
     */
    abstract class Tree {
        abstract fun log(priority: Int, message: String, throwable: Throwable?)
    }

    private val trees = CopyOnWriteArrayList<Tree>()

    fun install(tree: Tree) {
        trees.add(tree)
    }

    fun debug(message: String) = log(Log.DEBUG, message, null)

    fun error(message: String) = log(Log.ERROR, message, null)

    fun logError(throwable: Throwable) = log(Log.ERROR, throwable.toString(), throwable)

    private fun log(priority: Int, message: String, throwable: Throwable?) {
        for (tree in trees) {
            tree.log(priority, message, throwable)
        }
    }
}

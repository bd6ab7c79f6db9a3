package app.activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * 启动下一次的活动
 *
 * @param options Options used to dispatch the launch.
 */
fun ActivityResultLauncher<Void?>.launch(
    options: ActivityOptionsCompat? = null
) {
    // A Void launcher can only be given null as its input.
    launch(null, options)
}

/**
 * 启动下一次的活动
 *
 * @param options Options used to dispatch the launch.
 */
@JvmName("launchUnit")
fun ActivityResultLauncher<Unit>.launch(
    options: ActivityOptionsCompat? = null
) {
    // JvmName keeps this from clashing with the Void overload, since both erase to the same JVM
    // signature.
    this.launch(Unit, options)
}

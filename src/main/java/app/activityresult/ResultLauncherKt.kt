package app.activityresult

import app.core.LaunchOptions

/**
 * 启动下一次的活动
 *
 * @param options Options used to dispatch the launch.
 */
fun ResultLauncher<Void?>.launch(
    options: LaunchOptions? = null
) {
    // A Void launcher can only be given null as its input.
    launch(null, options = options)
}

/**
 * 启动下一次的活动
 *
 * @param options Options used to dispatch the launch.
 */
@JvmName("launchUnit")
fun ResultLauncher<Unit>.launch(
    options: LaunchOptions? = null
) {
    // JvmName keeps this from clashing with the Void overload, since both erase to the same JVM
    // signature.
    this.launch(Unit, options = options)
}

package app.config

import android.os.Build
import java.util.UUID

/**
 * The device fields every request carries.
 */
object DeviceInfo {

    private val udid: String by lazy {
        UUID.nameUUIDFromBytes("${Build.MANUFACTURER}|${Build.MODEL}|${Build.ID}".toByteArray()).toString()
    }

    @JvmStatic
    fun os(): String = "android"

    /** A stable id of this device, made from its build fields. */
    @JvmStatic
    fun udid(): String = udid
}

package app.config

import android.os.Build
import android.provider.Settings
import com.selrero.msdoctorassistant.core.BaseApplication
import java.util.UUID

/**
 * The device fields every request carries.
 */
object DeviceInfo {

    private val udid: String by lazy {
        val androidId = Settings.Secure.getString(BaseApplication.mContext.contentResolver, Settings.Secure.ANDROID_ID)
        UUID.nameUUIDFromBytes("${Build.MANUFACTURER}|${Build.MODEL}|${Build.ID}|$androidId".toByteArray()).toString()
    }

    @JvmStatic
    fun os(): String = "android"

    /** A stable id of this device, made from its build fields and its Android id, which tells apart devices of one model and build. */
    @JvmStatic
    fun udid(): String = udid
}

/*
 * Reads the channel from the app's own ApplicationInfo, fetched with GET_META_DATA so that its
 * metaData bundle is filled.
 */
package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道号：清单 meta-data 中的 UMENG_CHANNEL，未配置时为 null
 */
object ChannelUtils {
    private const val KEY_CHANNEL = "UMENG_CHANNEL"

    /**
     * Lets Java callers write ChannelUtils.getChannel(context).
     */
    @JvmStatic
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(KEY_CHANNEL)
    }
}

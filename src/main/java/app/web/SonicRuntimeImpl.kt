/*
 * Plugs the app into the Sonic SDK runtime by handing the context straight to SonicRuntime and
 * routing the SDK's log calls through AppLogger, with no state kept in this class.
 */
package app.web

import android.content.Context
import app.log.AppLogger
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient
import java.io.InputStream

/**
 * The SDK calls these overrides on this runtime object, so any SonicRuntime method not overridden
 * here keeps the base class behaviour.
 */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context) {

    override fun showToast(text: CharSequence?, duration: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The level is ignored, so every message goes to AppLogger.debug as tag and message joined by one
     * space; a null part prints as "null".
     */
    override fun log(tag: String?, level: Int, message: String?) {
        AppLogger.debug("$tag $message")
    }

    override fun getCookie(url: String?): String {
        TODO("Not yet implemented")
    }

    override fun setCookie(url: String?, cookies: MutableList<String>?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getUserAgent(): String {
        TODO("Not yet implemented")
    }

    override fun getCurrentUserAccount(): String {
        TODO("Not yet implemented")
    }

    override fun isNetworkValid(): Boolean {
        TODO("Not yet implemented")
    }

    override fun notifyError(client: SonicSessionClient?, url: String?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun postTaskToThread(task: Runnable?, delayMillis: Long) {
        TODO("Not yet implemented")
    }

    override fun createWebResourceResponse(
        mimeType: String?,
        encoding: String?,
        data: InputStream?,
        headers: MutableMap<String, String>?
    ): Any {
        TODO("Not yet implemented")
    }

    override fun isSonicUrl(url: String?): Boolean {
        TODO("Not yet implemented")
    }

}

package com.selrero.msdoctorassistant.ui.update

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

/**
 * The update screen's side of UpdateService. prepare binds to the service and hands it the
 * package to fetch (MSG_CLIENT with this side's messenger, then MSG_DOWNLOAD with the package);
 * the service's answers reach the callback: MSG_PROGRESS when the transfer starts, MSG_DOWNLOAD
 * with the percentage in arg1, MSG_COMPLETE once the package has passed its MD5 check and gone to
 * the installer, MSG_FAIL when it gave up. One instance per process, so a finished download is
 * still known when the screen opens again.
 */
class Downloader private constructor(private val context: Context) {

    interface Callback {
        fun onCancel()

        fun onStart()

        fun onProgress(progress: Int)

        fun onComplete()
    }

    /** The last package handed to the service was fetched, checked and sent to the installer. */
    var isDownloaded = false
        private set

    private var callback: Callback? = null
    private var service: Messenger? = null
    private var bound = false
    private var request: Bundle? = null

    private val replies = Messenger(Handler(Looper.getMainLooper()) { msg ->
        onReply(msg)
        true
    })

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            service = Messenger(binder)
            send()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    fun prepare(url: String?, version: String?, content: String?, md5: String?, type: Int) {
        isDownloaded = false
        request = Bundle().apply {
            putString("apk_url", url)
            putString("apk_md5", md5)
            putString("apk_version", version)
            putString("apk_content", content)
            putInt("apk_type", type)
        }
        if (service != null) {
            send()
        } else if (!bound) {
            bound = context.bindService(Intent(context, UpdateService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Stops listening and lets go of the service; a transfer under way goes on in the background
     * and shows in its notification.
     */
    fun cancel() {
        callback = null
        if (bound) {
            bound = false
            service = null
            context.unbindService(connection)
        }
    }

    private fun send() {
        val target = service ?: return
        try {
            target.send(Message.obtain(null, UpdateService.MSG_CLIENT).apply { replyTo = replies })
            target.send(Message.obtain(null, UpdateService.MSG_DOWNLOAD).apply { data = request })
        } catch (e: RemoteException) {
            callback?.onCancel()
        }
    }

    private fun onReply(msg: Message) {
        when (msg.what) {
            UpdateService.MSG_PROGRESS -> callback?.onStart()
            UpdateService.MSG_DOWNLOAD -> callback?.onProgress(msg.arg1)
            UpdateService.MSG_COMPLETE -> {
                isDownloaded = true
                callback?.onProgress(100)
                callback?.onComplete()
            }
            UpdateService.MSG_FAIL -> callback?.onCancel()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: Downloader? = null

        @JvmStatic
        fun getInstance(context: Context): Downloader =
            instance ?: synchronized(this) {
                instance ?: Downloader(context.applicationContext).also { instance = it }
            }
    }
}

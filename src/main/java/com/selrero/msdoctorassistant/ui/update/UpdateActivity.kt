/*
 * Runs the app update flow. It reads the URL, version, size, content, MD5 and update type from the
 * Intent. It then either shows an update prompt or, when Downloader reports isDownloaded, opens
 * the progress dialog straight away. Before downloading it checks connectivity and warns on any
 * connection that is not Wi-Fi. It then calls prepare on the Downloader singleton and follows its
 * callbacks in a progress dialog. updateType decides every exit path: TYPE_FORCE needs a double
 * back press, hides the bottom of the dialog and marks ImManager as kicked out, while other types
 * can back out or keep going in the background. A receiver registered in onCreate and unregistered
 * in onDestroy closes everything on ACTION_FINISH_UPDATE_ACTIVITY.
 */
package com.selrero.msdoctorassistant.ui.update

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.core.BaseApplication
import androidx.annotation.Keep
import app.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.selrero.msdoctorassistant.core.BaseActivity

@Keep
class UpdateActivity : BaseActivity() {

    private var apkUrl: String? = null
    private var versionName: String? = null
    private var updateContent: String? = null
    private var updateMd5: String? = null
    /**
     * Only a comparison with TYPE_FORCE or TYPE_INVALID is ever made, so every other value behaves
     * as optional.
     */
    private var updateType: Int = 0
    private var progressDialog: Dialog? = null
    private var downloader: Downloader? = null
    private val kickOutReceiver: KickOutReceiver = KickOutReceiver()
    private var fileSize: String? = null

    /**
     * 监听返回按钮
     */
    private var backPressedOnce: Boolean = false

    /**
     * The first press sets the flag, shows a toast and schedules a message 2000 ms later to clear
     * it. A second press while the flag is set exits. For example, presses at 0 s and 1.5 s exit,
     * but presses at 0 s and 2.5 s only show the toast twice.
     */
    private fun handleBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true
            ToastUtils.showShort("再按一次退出程序")
            handler.sendEmptyMessageDelayed(0, 2000)
        } else {
            // This exit matches the TYPE_FORCE branch of exitUpdate: it sets the kicked-out flag,
            // sends a local ACTION_IM_ISKICK_OUT broadcast and then finishes.
            ImManager.setKickedOut(true)
            LocalBroadcastManager.getInstance(BaseApplication.mContext)
                .sendBroadcast(Intent("ACTION_IM_ISKICK_OUT"))
            finish()
        }
    }

    /**
     * Shared by all three dialogs as their key listener. It consumes only the first back key-up,
     * returning true, and lets other keys and repeats fall through with false. A forced update has
     * to be confirmed with a double press, while any other type finishes at once.
     */
    private fun handleKeyBack(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && event.repeatCount == 0) {
            if (updateType == TYPE_FORCE)
                handleBackPress()
            else
                finish()
            return true
        }
        return false
    }

    /**
     * Any message clears the flag, so the delayed message 0 sent from handleBackPress ends the
     * two-second window.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            backPressedOnce = false
        }
    }

    private fun exitUpdate() {
        if (updateType == TYPE_FORCE) {
            ImManager.setKickedOut(true)
            LocalBroadcastManager.getInstance(BaseApplication.mContext)
                .sendBroadcast(Intent("ACTION_IM_ISKICK_OUT"))
            finish()
        } else {
            finish()
        }
    }

    /**
     * 提示网络状态
     */
    private fun showNetworkWarningDialog() {
        // Shown only when connected on a network other than Wi-Fi. Declining leaves through
        // exitUpdate. Confirming checks connectivity again and, if it has dropped, keeps this
        // dialog open with a toast.
        ConfirmDialog
            .Builder(this)
            .setMessage("您当前是运营商网络，下载可能会产生流量费用，您确定下载么？")
            .setNegativeButton("暂不下载") { dialog, _ ->
                dialog.dismiss()
                exitUpdate()
            }
            .setPositiveButton("立即下载") { dialog, _ ->
                if (NetworkUtils.isConnected()) {
                    dialog.dismiss()
                    if (updateType == TYPE_FORCE)
                        showDownloadDialog(false)
                    else
                        showDownloadDialog(true)
                } else {
                    ToastUtils.showShort("网络不给力，请稍后再试。")
                }
            }
            .setOnKeyListener { _, keyCode, event -> handleKeyBack(keyCode, event) }
            .create()
            .show()
    }

    /**
     * Can be called again, since the dialog is created once and reused. Each call repeats prepare
     * with the current extras and replaces the Downloader callback. Every call site passes
     * isOptional as updateType != TYPE_FORCE.
     */
    private fun showDownloadDialog(isOptional: Boolean) {
        // The !! holds because onCreate assigns downloader before any path can reach here.
        downloader!!.prepare(apkUrl, versionName, updateContent, updateMd5, updateType)
        // progress dialog
        if (progressDialog == null) {
            progressDialog = Dialog(this@UpdateActivity, R.style.CustomDialogStyle).apply {
                setContentView(R.layout.dialog_progress_layout)
            }
        }

        // 不允许点击背景取消
        progressDialog!!.setCanceledOnTouchOutside(false)

        val dialogTitle: TextView = progressDialog!!.findViewById(R.id.dialog_title)
        val dialogMessage: TextView = progressDialog!!.findViewById(R.id.dialog_message)
        // versionName must have been sent as an extra, or this !! throws.
        dialogTitle.text = "正在下载新版本：v${versionName!!}"
        val backgroundDownloadBtn = progressDialog!!.findViewById<View>(R.id.update_background_btn)
        // Forced updates hide the bottom layout whatever isOptional is. The isOptional false
        // branch also makes the dialog non-cancelable.
        if (updateType == TYPE_FORCE) {
            progressDialog!!.findViewById<View>(R.id.layout_normal_dialog_bottom).visibility = View.GONE
        }
        if (!isOptional) {
            // 如果是强制更新,不允许直接退出下载页
            progressDialog!!.findViewById<View>(R.id.layout_normal_dialog_bottom).visibility = View.GONE
            progressDialog!!.setCancelable(false)
        } else {
            progressDialog!!.setCancelable(true)
            backgroundDownloadBtn.visibility = View.VISIBLE
            // The dismiss listener is cleared first, so this dismissal skips downloader.cancel().
            // If dismissing fails, the trace is printed and finish() still runs.
            backgroundDownloadBtn.setOnClickListener {
                try {
                    progressDialog!!.setOnDismissListener(null)
                    progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finish()
            }
        }
        progressDialog!!.setOnKeyListener { _, keyCode, event -> handleKeyBack(keyCode, event) }

        val updateProgressBar = progressDialog!!
            .findViewById<View>(R.id.dialog_progress_bar) as ProgressBar
        val updateProgressTv = progressDialog!!
            .findViewById<View>(R.id.dialog_update_progress_tv) as TextView
        downloader!!.setCallback(object : Downloader.Callback {
            override fun onCancel() {
                exitUpdate()
            }

            override fun onStart() {
                // do nothing
            }

            // The value is applied as given, so 42 puts the bar at 42 and the label at "42%".
            // Updates are ignored while the dialog is not showing.
            override fun onProgress(progress: Int) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        updateProgressBar.progress = progress
                        updateProgressTv.text = "$progress%"
                    }
                }
            }

            // This closes only in optional mode. For forced updates the dialog stays open after
            // completion, because nothing here dismisses it. runCatching discards any exception
            // from dismiss or finish.
            override fun onComplete() {
                runCatching {
                    if (progressDialog != null) {
                        if (progressDialog!!.isShowing && isOptional) {
                            progressDialog!!.dismiss()
                            finish()
                        }
                    }
                }
            }
        })
        // Every dismissal other than the background button, including onComplete, calls
        // downloader.cancel() and finishes the activity.
        progressDialog!!.setOnDismissListener { _ ->
            downloader!!.cancel()
            finish()
        }
        progressDialog!!.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The receiver is registered before the TYPE_INVALID check, so even an early finish
        // reaches onDestroy, which unregisters it.
        registerReceiver(kickOutReceiver, IntentFilter(ACTION_FINISH_UPDATE_ACTIVITY))

        setContentView(R.layout.updateactvity)

        val intent = intent
        apkUrl = intent.getStringExtra(EXTRA_UPDATE_URL)
        versionName = intent.getStringExtra(EXTRA_UPDATE_VERSION)
        fileSize = intent.getStringExtra(EXTRA_FILE_SIZE)
        // A missing content extra becomes "", so updateContent is never null after this point.
        updateContent = if (intent.getStringExtra(EXTRA_UPDATE_CONTENT) == null)
            ""
        else
            intent.getStringExtra(EXTRA_UPDATE_CONTENT)
        updateMd5 = intent.getStringExtra(EXTRA_UPDATE_MD5)
        // A missing type extra yields TYPE_INVALID, which ends the activity without showing
        // anything.
        updateType = intent.getIntExtra(EXTRA_UPDATE_TYPE, TYPE_INVALID)
        if (updateType == TYPE_INVALID) {
            finish()
            return
        }

        downloader = Downloader.getInstance(this)

        // An already-downloaded package skips the prompt and the network checks.
        if (downloader!!.isDownloaded) {
            if (updateType == TYPE_FORCE)
            // 不允许后台下载
                showDownloadDialog(false)
            else
            // 允许后台下载
                showDownloadDialog(true)
        } else if (updateType == TYPE_FORCE) {
            // 强制更新模式,不能取消更新
            showUpdateDialog("", "立即更新")
        } else {
            // 可以取消更新
            showUpdateDialog("以后再说", "立即更新")
        }
    }

    override fun onDestroy() {
        unregisterReceiver(kickOutReceiver)
        // Every forced session sets the kicked-out flag when it is destroyed, whichever path led
        // here.
        if (updateType == TYPE_FORCE) {// 强制更新模式,不能取消更新
            ImManager.setKickedOut(true)
        }
        super.onDestroy()
    }

    /**
     * versionName and fileSize must both be present, since both are unwrapped with !!.
     */
    private fun showUpdateDialog(cancelText: String, confirmText: String) {
        ConfirmDialog
            .Builder(this)
            .setIcon(R.drawable.discover_new_version)
            .setTitle("更新内容:")
            .setMessage(updateContent)
            .setHint("最新版本:${versionName!!}")
            .setSize("版本大小:${fileSize!!}")
            .setNegativeButton(cancelText) { dialog, _ ->
                dialog.dismiss()
                // exitUpdate runs first. For TYPE_FORCE it sets the kicked-out flag to true and
                // the next line sets it back to false, although onDestroy sets it to true again
                // for forced updates.
                exitUpdate()
                ImManager.setKickedOut(false)
            }
            .setPositiveButton(confirmText) { dialog, _ -> onCheckNetworkClick(dialog) }
            .setOnKeyListener { _, keyCode, event -> handleKeyBack(keyCode, event) }
            .create()
            .show()
    }

    override fun initView() {}

    /**
     * When connected, the prompt is dismissed and Wi-Fi goes straight to the download. Any other
     * connection goes through showNetworkWarningDialog. With no connection the prompt stays open
     * and only a toast appears.
     */
    private fun onCheckNetworkClick(dialog: DialogInterface) {
        if (NetworkUtils.isConnected()) {
            dialog.dismiss()
            if (NetworkUtils.isWifiConnected()) {
                // Wifi
                if (updateType == TYPE_FORCE)
                    showDownloadDialog(false)
                else
                    showDownloadDialog(true)
            } else {
                // 其他长链接都需要提示一下用户
                showNetworkWarningDialog()
            }
            ImManager.setKickedOut(false)
        } else {
            ToastUtils.showShort("网络不给力，请稍后再试。")
        }
    }

    /**
     * Dismissing the progress dialog fires its dismiss listener when one is set, which cancels the
     * download. finish() runs whether or not a dialog was shown.
     */
    private inner class KickOutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing()) {
                    progressDialog!!.dismiss()
                }
            }
            finish()
        }
    }

    companion object {
        val TAG: String = UpdateActivity::class.java.simpleName

        val EXTRA_UPDATE_URL = "updateUrl"
        const val ACTION_FINISH_UPDATE_ACTIVITY = "intent_filter_finish_update_activity"
        val EXTRA_FILE_SIZE = "file_size"
        val EXTRA_UPDATE_CONTENT = "updateContent"
        val EXTRA_UPDATE_MD5 = "updateMD5"
        val EXTRA_UPDATE_TYPE = "updateType"
        val EXTRA_UPDATE_VERSION = "updateVersion"
        /**
         * Only TYPE_FORCE and TYPE_INVALID are compared anywhere, so TYPE_OPTIONAL and any other
         * value follow the optional branches.
         */
        val TYPE_OPTIONAL = 1
        val TYPE_FORCE = 2

        val TYPE_INVALID = -1
    }
}

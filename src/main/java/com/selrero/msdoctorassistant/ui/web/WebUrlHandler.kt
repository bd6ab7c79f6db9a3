package com.selrero.msdoctorassistant.ui.web

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.AlbumImageSaver
import app.util.PackageChecker
import app.util.ToastUtils
import app.web.WebFragmentDirections
import app.login.LoginStorage
import com.selrero.msdoctorassistant.core.BaseActivity
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import app.log.AppLogger
import phone.DialUtils
import permission.PermissionRequester
import dialog.ShareDialog

object WebUrlHandler {

    /**
     * runCatching swallows any failure here, such as no app being able to view the URL, so a bad
     * link does nothing.
     */
    private fun openInBrowser(fragment: WebFragment, url: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            //设置intent的Category属性
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            fragment.requireActivity().startActivity(intent)
        }
    }

    /**
     * 启动一个App
     */
    private fun launchOrDownloadApp(fragment: WebFragment, url: String) {
        val installed =
            PackageChecker.isPackageInstalled(fragment.requireActivity(), "com.selrero.perfectdoc")
        AppLogger.debug("installed : $installed")
        if (installed) {
            val intent: Intent? = fragment.requireActivity().packageManager
                .getLaunchIntentForPackage("com.selrero.perfectdoc")
            fragment.requireActivity().startActivity(intent)
        } else {
            runCatching {
                // A URL without "url=" throws here, and runCatching turns that into no action.
                val downloadUrl = url.split("url=")[1]
                openInBrowser(fragment, downloadUrl)
            }
        }

    }

    /**
     * 从url的查询参数中取出第一个包含param的参数值
     */
    private fun getQueryParam(url: String, param: String): String? {
        try {
            val params = url.split("?")[1].split("&")
            params.forEach {
                if (it.contains(param)) {
                    // Returns the text between the first and second "=" of that pair; a missing
                    // "?" or "=" throws and the catch returns null.
                    return it.split("=")[1]
                }
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * 退出登录
     */
    private fun logout(fragment: WebFragment) {
        // Stored login data is cleared before the login screen starts and the host activity
        // finishes.
        LoginStorage.instance.clearAll()
        LoginActivity.start(fragment.requireActivity())
        fragment.requireActivity().finish()
    }

    /**
     * 登录超时退出
     */
    private fun timeoutLogout(fragment: WebFragment) {
        ToastUtils.showShortUpdating("登录超时,请重新登录")
        logout(fragment)
    }

    /**
     * 保存图片
     */
    private fun saveImage(fragment: WebFragment, url: String) {
        try {
            val permissionRequester = PermissionRequester(fragment.requireActivity())
            // The save only runs in the callback once the permission result arrives; the catch
            // below covers only exceptions thrown while setting up the request.
            permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                saveImageAfterPermission(url, fragment, it)
            }
        } catch (e: Exception) {
            AppLogger.error("图片保存失败: ${e.message}")
        }

    }

    /**
     * 权限申请之后保存图片
     */
    private fun saveImageAfterPermission(url: String, fragment: WebFragment, granted: Boolean) {
        if (granted) {
            // The payload is the text after the first comma of the data URI, e.g.
            // "...;base64,AAAA" gives "AAAA".
            val img = url.split(",")[1]
            val bitmapArray = Base64.decode(img, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)

            // The current time in milliseconds serves as the image name.
            val saved = AlbumImageSaver.save(
                fragment.requireActivity(), bitmap, System.currentTimeMillis().toString()
            )
            if (saved) {
                ToastUtils.showShortUpdating("图片已保存至相册")
            } else {
                ToastUtils.showShortUpdating("图片保存失败")
            }
        } else {
            ToastUtils.showShortUpdating("图片保存失败")
        }
    }

    /**
     * 弹出对话框
     */
    private fun showDialog(activity: BaseActivity) {
        val dialog = ShareDialog.Builder().attach(activity).build()

        dialog.show()
    }


    /**
     * 拨打电话
     */
    private fun dial(url: String) {
        try {
            // !! turns a missing tel parameter into an exception, which is logged like any dialing
            // failure.
            val tel = getQueryParam(url, "tel")!!
            DialUtils.dial(tel)
        } catch (e: Exception) {
            AppLogger.error("拨号错误: ${e.message}")
        }

    }

    private fun openDoctorHome(url: String, fragment: WebFragment) {
        val doctorId = getQueryParam(url, "doctor_id")
        // isEmpty is true for both null and "", so the doctorId!! below cannot throw.
        if (TextUtils.isEmpty(doctorId)) {
            ToastUtils.showShortUpdating("参数错误")
            return
        }

        var navController = findNavController(fragment)
        var action = WebFragmentDirections.actionToDoctor(doctorId!!)
        navController.navigate(action)
    }

    private fun openDoctorList(fragment: WebFragment) {
        val navController = findNavController(fragment)
        val action = WebFragmentDirections.actionWebFragmentToNavBroker(1)
        navController.navigate(action)
    }

    fun handleUrl(url: String, fragment: WebFragment): Boolean {
        AppLogger.debug(url)
        var handled = false
        // The command may appear anywhere in the URL, and only the first matching branch runs.
        if (url.contains("pd://logout")) {
            logout(fragment)
            handled = true
        } else if (url.contains("pd://timeoutLogout")) {
            timeoutLogout(fragment)
            handled = true
        } else if (url.contains("pd://dial?tel=")) {
            dial(url)
            handled = true
        } else if (url.contains("pd://downloadPic?image=data:image/jpeg;base64,")) {
            saveImage(fragment, url)
            handled = true
        } else if (url.contains("pd://fromBrokerShare")) {
            // This command is reported as handled without any action.
            handled = true
        } else if (url.contains("pd://downloadApp")) {
            launchOrDownloadApp(fragment, url)
            handled = true
        } else if (url.contains("pd://doctorHome")) {
            openDoctorHome(url, fragment)
            handled = true
        } else if (url.contains("pd://doctorList")) {
            openDoctorList(fragment)
            handled = true
        }
        return handled
    }
}

package app.util

import android.app.Activity
import android.graphics.Bitmap
import app.log.AppLogger
import com.bumptech.glide.Glide

/**
 * Saves network images to the phone's album.
 */
object ImageSaveUtils {

    /**
     * Downloads url through Glide on a worker thread and saves it to the album as a PNG, then
     * toasts whether it was saved. The caller must hold the storage permission.
     */
    fun save(activity: Activity?, url: String) {
        val context = activity?.applicationContext ?: return
        Thread {
            val saved = try {
                val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
                AlbumImageSaver.save(context, bitmap, System.currentTimeMillis().toString(), Bitmap.CompressFormat.PNG)
            } catch (e: Exception) {
                AppLogger.error("图片保存失败: ${e.message}")
                false
            }
            ToastUtils.showShortUpdating(if (saved) "已保存至您的相册" else "保存失败")
        }.start()
    }
}

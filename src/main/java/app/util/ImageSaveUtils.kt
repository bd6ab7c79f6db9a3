package app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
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
                saveToAlbum(context, bitmap, Bitmap.CompressFormat.PNG)
            } catch (e: Exception) {
                AppLogger.error("图片保存失败: ${e.message}")
                false
            }
            ToastUtils.showShortUpdating(if (saved) "已保存至您的相册" else "保存失败")
        }.start()
    }

    /**
     * Saves bitmap to the album (MediaStore images) with the MIME type of its format, image/png or
     * image/jpeg (Android 11 and later refuse a wildcard image type); whether it was written.
     */
    fun saveToAlbum(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat): Boolean {
        val type = format.name.lowercase().substringBefore('_')
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.$type")
            put(MediaStore.Images.Media.MIME_TYPE, "image/$type")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } == true
    }
}

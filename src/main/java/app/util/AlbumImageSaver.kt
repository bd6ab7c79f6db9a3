package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import app.log.AppLogger

/**
 * Saves pictures into the device's photo album.
 */
object AlbumImageSaver {

    /**
     * Writes bitmap as the JPEG "name.jpg" into the album. False when there is no bitmap or the
     * album refuses the write.
     */
    fun save(context: Context, bitmap: Bitmap?, name: String): Boolean {
        if (bitmap == null) return false
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        } catch (e: Exception) {
            AppLogger.logError(e)
            false
        }
    }
}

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
     * Writes bitmap as "name.jpg" (or .png, .webp) into the album, with the MIME type of its format:
     * Android 11 and later refuse a wildcard image type. False when there is no bitmap or the album
     * refuses the write.
     */
    fun save(context: Context, bitmap: Bitmap?, name: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Boolean {
        if (bitmap == null) return false
        val resolver = context.contentResolver
        val type = format.name.lowercase().substringBefore('_')
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name." + if (type == "jpeg") "jpg" else type)
            put(MediaStore.Images.Media.MIME_TYPE, "image/$type")
        }
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
        } catch (e: Exception) {
            AppLogger.logError(e)
            false
        }
    }
}

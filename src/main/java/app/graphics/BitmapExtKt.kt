/*
 * Wraps the bitmap in a BitmapDrawable whose density follows the given Resources.
 */
package app.graphics

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(resources: Resources): BitmapDrawable =
  BitmapDrawable(resources, this)

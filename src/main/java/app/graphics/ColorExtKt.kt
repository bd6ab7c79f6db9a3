/*
 * Turns either a packed ARGB Int or a Color object into a solid ColorDrawable.
 */
package app.graphics

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun @receiver:ColorInt Int.toDrawable(): ColorDrawable =
  ColorDrawable(this)

/**
 * Color.toArgb is only available from API 26, hence the O requirement.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Color.toDrawable(): ColorDrawable =
  ColorDrawable(toArgb())

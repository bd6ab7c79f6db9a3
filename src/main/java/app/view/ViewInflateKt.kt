/*
 * Inflates a layout using this ViewGroup for layout params, without attaching it.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateLayout(@LayoutRes layoutResId: Int): View {
    val inflater = LayoutInflater.from(context)
    return inflater.inflate(layoutResId, this, false)

}

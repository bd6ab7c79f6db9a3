package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selrero.msdoctorassistant.R

/**
 * Loads network images into image views through Glide, which ties each load to the view's
 * lifecycle and cancels the earlier load when a recycled view gets a new one.
 */
object ImageLoader {

    fun loadImage(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).into(imageView)
    }

    fun load(imageView: ImageView, imageUrl: String?) = loadImage(imageView, imageUrl)

    /** An avatar: the default avatar shows while loading, and where the URL is empty or fails. */
    fun loadAvatar(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView)
            .load(imageUrl)
            .placeholder(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default)
            .fallback(R.drawable.ic_avatar_default)
            .into(imageView)
    }
}

package app.client.mobile.core.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a user's avatar into this view, cropped to a circle.
 */
fun ImageView.loadAvatar(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

/**
 * Loads the image at [url] into this view.
 */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

/**
 * Loads [url] into the view through Glide with the application context, decoded as RGB_565
 * (2 bytes per pixel). [width]/[height] above 0 resize the request; a [placeholderRes] above 0
 * is shown while loading and on error.
 */
fun ImageView.loadSized(url: String?, width: Int = 0, height: Int = 0, @DrawableRes placeholderRes: Int = -1, centerCrop: Boolean = false) {
    var options = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
    if (width > 0 && height > 0) options = options.override(width, height)
    if (placeholderRes > 0) options = options.placeholder(placeholderRes).error(placeholderRes)
    if (centerCrop) options = options.centerCrop()
    Glide.with(context.applicationContext).load(url).apply(options).into(this)
}

fun loadImage(view: ImageView, url: String?) = view.loadSized(url)
fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int) = loadSized(url, placeholderRes = placeholderRes)
fun ImageView.loadImage(url: String?, width: Int, height: Int, @DrawableRes placeholderRes: Int) =
    loadSized(url, width, height, placeholderRes)

fun ImageView.loadResizedWithDefault(url: String?, width: Int, height: Int, @DrawableRes placeholderRes: Int) =
    loadSized(url, width, height, placeholderRes)

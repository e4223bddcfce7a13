/*
 * Builds Glide requests that load a URL into an ImageView or into a bitmap target. Each method
 * assembles its own RequestOptions, setting the placeholder, error image, size override, decode
 * format and crop or transform, and then sends the request. Methods that target an ImageView
 * choose a GIF request when the URL path ends in .gif and a default request otherwise, both
 * through ImageLoader.getRequestManager. Only loadRounded reads the two mutable fields, so callers
 * set them before that call to change its placeholder and error images.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.calnotro.common.util.ktx.dpToPx
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import com.bumptech.glide.request.RequestOptions

object ImageLoader2 {
    @JvmField
    var placeholderRes = -1
    /**
     * Drawable id that loadRounded shows when the load fails; it starts at -1.
     */
    @JvmField
    var errorRes = -1

    fun loadWithListener(
        context: Context,
        url: String?,
        requestListener: CustomTarget<Bitmap>
    ) {
        // ARGB_8888 with hardware bitmaps disallowed yields a software bitmap whose pixels the
        // receiving target can read.
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .disallowHardwareConfig()
        // Goes through Glide.with directly rather than ImageLoader.getRequestManager, and delivers
        // a Bitmap to the caller's CustomTarget instead of an ImageView.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(requestListener)
    }

    fun loadResized(
        context: Context,
        url: String?,
        @DrawableRes placeholder: Int,
        imageView: ImageView,
        width: Int,
        height: Int,
        format: DecodeFormat
    ) {
        // One drawable serves as both placeholder and error image. override fixes the decoded size
        // to width x height, and HIGH priority moves the request ahead of normal-priority loads.
        val options = RequestOptions()
            .centerInside()
            .circleCrop()
            .placeholder(placeholder)
            .override(width, height)
            .error(placeholder)
            .priority(Priority.HIGH)
            .format(format)
        if (url?.let { Uri.parse(it).path?.endsWith(".gif", ignoreCase = true) } == true) {
            ImageLoader.getRequestManager(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }

    fun loadFormatted(
        context: Context,
        url: String?,
        @DrawableRes placeholder: Int,
        imageView: ImageView,
        format: DecodeFormat
    ) {
        // Same options as loadResized but with no size override, so Glide sizes the result from
        // the view, and there is no GIF branch.
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .priority(Priority.HIGH)
            .format(format)
        ImageLoader.getRequestManager(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    fun loadWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        format: DecodeFormat
    ) {
        // No crop, transform or priority here, only the placeholder, error image and decode
        // format.
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(placeholder)
            .format(format)
        if (url?.let { Uri.parse(it).path?.endsWith(".gif", ignoreCase = true) } == true) {
            ImageLoader.getRequestManager(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }

    fun loadResizedCentered(
        context: Context,
        url: String?,
        imageView: ImageView,
        width: Int,
        height: Int,
        format: DecodeFormat,
        @DrawableRes placeholder: Int
    ) {
        // Scales the image to fit within width x height with no circle crop, so the whole image
        // stays visible.
        val options = RequestOptions()
            .override(width, height)
            .priority(Priority.HIGH)
            .placeholder(placeholder)
            .error(placeholder)
            .format(format)
            .centerInside()
        if (url?.let { Uri.parse(it).path?.endsWith(".gif", ignoreCase = true) } == true) {
            ImageLoader.getRequestManager(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }

    fun loadRounded(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Float,
        type: CornerType?,
        format: DecodeFormat
    ) {
        // CenterCrop runs before the corner rounding, so corners are cut on the already cropped
        // frame. The radius goes through dpToPx, and the margin is 0. The placeholder and error
        // images come from the object fields, not from parameters.
        val options = RequestOptions.bitmapTransform(
            com.bumptech.glide.load.MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    radius.dpToPx(),
                    0,
                    type
                )
            )
        )
            .placeholder(placeholderRes)
            .error(errorRes)
            .format(format)
        if (url?.let { Uri.parse(it).path?.endsWith(".gif", ignoreCase = true) } == true) {
            ImageLoader.getRequestManager(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }
}

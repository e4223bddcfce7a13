/*
 * Extension functions that let an ImageView start an ImageLoader2 load on itself. They supply the
 * Context from AppUtils.getApplication() and use defaults of -1 for the placeholder and
 * PREFER_RGB_565 for the decode format.
 */
package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.network3.AppUtils
import com.bumptech.glide.load.DecodeFormat
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType

fun ImageView.loadResized(
    url: String?,
    width: Int,
    height: Int,
    @DrawableRes placeholderRes: Int = -1,
    format: DecodeFormat = DecodeFormat.PREFER_RGB_565
) {
    // The view passes itself as the target, and the placeholder moves ahead of the view to match
    // ImageLoader2's parameter order.
    ImageLoader2.loadResized(
        AppUtils.getApplication(), url, placeholderRes, this, width, height, format
    )
}

fun ImageView.loadFormatted(
    url: String?,
    @DrawableRes placeholderRes: Int = -1,
    format: DecodeFormat = DecodeFormat.PREFER_RGB_565
) {
    ImageLoader2.loadFormatted(
        AppUtils.getApplication(), url, placeholderRes, this, format
    )
}

fun ImageView.loadResizedCentered(
    url: String?,
    width: Int,
    height: Int,
    @DrawableRes placeholderRes: Int = -1,
    format: DecodeFormat = DecodeFormat.PREFER_RGB_565
) {
    // ImageLoader2.loadResizedCentered takes the placeholder last, after format, so the arguments
    // are reordered here.
    ImageLoader2.loadResizedCentered(
        AppUtils.getApplication(), url, this, width, height, format, placeholderRes
    )
}

fun ImageView.loadWithPlaceholder(
    url: String?,
    @DrawableRes placeholderRes: Int = -1,
    format: DecodeFormat = DecodeFormat.PREFER_RGB_565
) {
    ImageLoader2.loadWithPlaceholder(
        AppUtils.getApplication(), url, this, placeholderRes, format
    )
}

fun ImageView.loadRounded(
    url: String?,
    radius: Float,
    type: CornerType? = CornerType.ALL,
    format: DecodeFormat = DecodeFormat.PREFER_RGB_565
) {
    // This function has no placeholder parameter: ImageLoader2.loadRounded uses its placeholderRes
    // and errorRes fields. The default CornerType.ALL rounds every corner.
    ImageLoader2.loadRounded(
        AppUtils.getApplication(), url, this, radius, type, format
    )
}

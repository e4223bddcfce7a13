package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import c5.k_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.c_2
import com.calnotro.common.util.ktx.dpToPx
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import n5.f_2

/**
 * placeholderRes and errorRes are shared, mutable settings that only loadRounded reads. Both
 * default to -1 until a caller assigns them.
 */
object ImageLoader2 {
    @JvmField
    var placeholderRes = -1
    @JvmField
    var errorRes = -1

    /**
     * There is no ImageView here. The result goes only to requestListener, and it is always
     * decoded as ARGB_8888 whatever format other loads use.
     */
    fun loadWithListener(
        context: Context,
        url: String?,
        requestListener: c_2<Bitmap>
    ) {
        val options = f_2()
            .q(DecodeFormat.PREFER_ARGB_8888)
            .i()
        Glide.u(context)
            .b()
            .T0(url)
            .a(options)
            .I0(requestListener)
    }

    /**
     * Placeholder comes before imageView in this signature but last in loadResizedCentered.
     * Positional callers must follow each signature.
     */
    fun loadResized(
        context: Context,
        url: String?,
        @DrawableRes placeholder: Int,
        imageView: ImageView,
        width: Int,
        height: Int,
        format: DecodeFormat
    ) {
        val options = f_2()
            .f()
            .h0(placeholder)
            .g0(width, height)
            .n(placeholder)
            .j0(Priority.HIGH)
            .q(format)
            .d()
        if (url?.contains("gif") == true) {
            ImageLoader.getRequestManager(context)
                .C()
                .T0(url)
                .a(options)
                .L0(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .p(url)
                .a(options)
                .L0(imageView)
        }
    }

    fun loadFormatted(
        context: Context,
        url: String?,
        @DrawableRes placeholder: Int,
        imageView: ImageView,
        format: DecodeFormat
    ) {
        val options = f_2()
            .c()
            .f()
            .h0(placeholder)
            .n(placeholder)
            .j0(Priority.HIGH)
            .q(format)
        ImageLoader.getRequestManager(context)
            .p(url)
            .a(options)
            .L0(imageView)
    }

    fun loadWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        format: DecodeFormat
    ) {
        val options = f_2()
            .h0(placeholder)
            .n(placeholder)
            .q(format)
        if (url?.contains("gif") == true) {
            ImageLoader.getRequestManager(context)
                .C()
                .T0(url)
                .a(options)
                .L0(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .p(url)
                .a(options)
                .L0(imageView)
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
        val options = f_2()
            .g0(width, height)
            .j0(Priority.HIGH)
            .h0(placeholder)
            .n(placeholder)
            .q(format)
            .d()
        if (url?.contains("gif") == true) {
            ImageLoader.getRequestManager(context)
                .C()
                .T0(url)
                .a(options)
                .L0(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .p(url)
                .a(options)
                .L0(imageView)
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
        // The radius is given in dp and converted to pixels here, and the corner margin is fixed
        // at 0.
        val options = f_2.z0(
            v4.c_2(
                k_2(),
                RoundedCornersTransformation(
                    radius.dpToPx(),
                    0,
                    type
                )
            )
        )
            .h0(placeholderRes)
            .n(errorRes)
            .q(format)
        if (url?.contains("gif") == true) {
            ImageLoader.getRequestManager(context)
                .C()
                .T0(url)
                .a(options)
                .L0(imageView)
        } else {
            ImageLoader.getRequestManager(context)
                .p(url)
                .a(options)
                .L0(imageView)
        }
    }
}

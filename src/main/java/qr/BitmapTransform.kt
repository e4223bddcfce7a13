/*
 * Turns a Drawable into a Bitmap of a requested size; DrawableToBitmap renders it through the
 * AndroidX toBitmap extension.
 */
package qr

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

interface BitmapTransform {

    fun toBitmap(
        drawable: Drawable,
        width: Int,
        height: Int,
    ): Bitmap

    object DrawableToBitmap : BitmapTransform {

        override fun toBitmap(
            drawable: Drawable,
            width: Int,
            height: Int,
        ): Bitmap {

            // ARGB_8888 keeps an alpha channel, so transparent areas survive.
            return drawable.toBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
        }
    }
}

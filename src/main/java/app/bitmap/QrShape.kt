package app.bitmap

import android.graphics.Bitmap

/** Receives a loaded bitmap (see BitmapLoader); needsAlpha keeps the bitmap's alpha channel. */
interface QrShape {
    fun needsAlpha(): Boolean

    fun onBitmapReady(bitmap: Bitmap)
}

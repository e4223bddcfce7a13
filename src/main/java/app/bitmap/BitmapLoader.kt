/*
 * Hands a future's bitmap to a shape, blocking on get() and marking alpha when needed, and returns
 * false if either argument is null.
 */
package app.bitmap

import android.graphics.Bitmap

import image.BitmapFuture

object BitmapLoader {
    @JvmStatic
    fun applyBitmap(shape: QrShape?, future: BitmapFuture?): Boolean {
        if (shape == null || future == null) return false
        val bitmap: Bitmap = future.get()
        if (shape.needsAlpha()) bitmap.setHasAlpha(true)
        shape.onBitmapReady(bitmap)
        return true
    }
}

package com.selnenor.pulse.common.util

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Bitmap effects. */
object ImageUtil {

    /**
     * A blurred copy of [src]: the bitmap is scaled by [scale] (0 < scale <= 1, smaller is faster), then blurred
     * with a box blur of [radius] pixels run three times, which is close to a gaussian blur.
     */
    @JvmStatic
    fun blur(src: Bitmap, scale: Float, radius: Int): Bitmap {
        val w = max(1, (src.width * scale).roundToInt())
        val h = max(1, (src.height * scale).roundToInt())
        val bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, tmp, w, h, radius, horizontal = true)
            boxBlur(tmp, pixels, w, h, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One pass of a box blur along rows or columns, from [input] into [output]. */
    private fun boxBlur(input: IntArray, output: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            fun at(i: Int) = if (horizontal) line * w + i else i * w + line
            var a = 0; var red = 0; var g = 0; var b = 0
            for (k in -r..r) {
                val p = input[at(min(len - 1, max(0, k)))]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                output[at(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                val out = input[at(max(0, i - r))]
                val inn = input[at(min(len - 1, i + r + 1))]
                a += (inn ushr 24) - (out ushr 24)
                red += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }
}

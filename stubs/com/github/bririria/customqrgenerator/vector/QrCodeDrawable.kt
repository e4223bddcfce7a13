// Stand-in for custom-qr-generator (not served): draws a QR code as a drawable. zxing encodes the data;
// the dark modules are drawn with the pixel shape, the three eyes with the frame and ball shapes, and an
// optional logo in the middle over cleared modules (a logo raises the error correction so it still reads).
package com.github.bririria.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.github.bririria.customqrgenerator.encoder.QrCodeMatrix
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import java.nio.charset.Charset

/**
 * The charset argument is ignored here, unlike the library, which hands it to the encoder;
 * QrCodeMatrix always encodes as UTF-8.
 */
class QrCodeDrawable @JvmOverloads constructor(
    data: QrData,
    private val options: QrVectorOptions = QrVectorOptions(),
    @Suppress("UNUSED_PARAMETER") charset: Charset? = null,
) : Drawable() {

    private val hasLogo = options.logo.drawable != null
    private val matrix: QrCodeMatrix = QrCodeMatrix.encode(
        data.encode(),
        when {
            options.errorCorrectionLevel != QrErrorCorrectionLevel.Auto -> options.errorCorrectionLevel
            !hasLogo -> QrErrorCorrectionLevel.Low
            else -> QrErrorCorrectionLevel.High
        },
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var alphaValue = 255

    /**
     * Only solid colors work here: any other QrVectorColor, such as the library's gradients, fails
     * this cast with a ClassCastException.
     */
    private fun colorOf(c: QrVectorColor?, fallback: QrVectorColor): Int =
        ((c ?: fallback) as QrVectorColor.Solid).color

    private fun isEye(i: Int, j: Int, n: Int) = (i < 7 && j < 7) || (i >= n - 7 && j < 7) || (i < 7 && j >= n - 7)

    override fun draw(canvas: Canvas) {
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        if (side <= 0f) return
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        paint.alpha = alphaValue
        options.background.drawable?.let { it.bounds = bounds; it.draw(canvas) } ?: run {
            paint.color = colorOf(options.background.color, options.background.color)
            canvas.drawRect(left, top, left + side, top + side, paint)
        }
        val n = matrix.size
        val pad = side * options.padding
        val cell = (side - 2 * pad) / n
        val x0 = left + pad
        val y0 = top + pad

        // The logo area (with its padding), in modules, is left light.
        val logoSide = if (hasLogo) side * options.logo.size else 0f
        val clear = logoSide * (1 + options.logo.padding.value)
        val clearFrom = (n * cell - clear) / 2 / cell
        val clearTo = clearFrom + clear / cell

        paint.color = colorOf(options.colors.dark, options.colors.dark)
        // The library draws each pixel, frame and ball shape in its own way; here every one is a
        // rounded rectangle whose corner radius is the shape's radius scaled by the cell size,
        // whatever kind of shape it is.
        val r = options.shapes.darkPixel.radius * cell
        for (i in 0 until n) for (j in 0 until n) {
            if (matrix[i, j] != QrCodeMatrix.PixelType.DarkPixel || isEye(i, j, n)) continue
            if (hasLogo && i + 1 > clearFrom && i < clearTo && j + 1 > clearFrom && j < clearTo) continue
            canvas.drawRoundRect(RectF(x0 + i * cell, y0 + j * cell, x0 + (i + 1) * cell, y0 + (j + 1) * cell), r, r, paint)
        }

        for ((ei, ej) in listOf(0 to 0, n - 7 to 0, 0 to n - 7)) {
            val ex = x0 + ei * cell
            val ey = y0 + ej * cell
            val fr = options.shapes.frame.radius * 7 * cell
            val ir = options.shapes.frame.radius * 5 * cell
            paint.color = colorOf(options.colors.frame, options.colors.dark)
            val frame = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRoundRect(RectF(ex, ey, ex + 7 * cell, ey + 7 * cell), fr, fr, Path.Direction.CW)
                addRoundRect(RectF(ex + cell, ey + cell, ex + 6 * cell, ey + 6 * cell), ir, ir, Path.Direction.CW)
            }
            canvas.drawPath(frame, paint)
            paint.color = colorOf(options.colors.ball, options.colors.dark)
            val br = options.shapes.ball.radius * 3 * cell
            canvas.drawRoundRect(RectF(ex + 2 * cell, ey + 2 * cell, ex + 5 * cell, ey + 5 * cell), br, br, paint)
        }

        options.logo.drawable?.let { logo ->
            val lx = left + (side - logoSide) / 2
            val ly = top + (side - logoSide) / 2
            logo.setBounds(lx.toInt(), ly.toInt(), (lx + logoSide).toInt(), (ly + logoSide).toInt())
            if (options.logo.shape == QrVectorLogoShape.Circle) {
                val save = canvas.save()
                canvas.clipPath(Path().apply { addOval(RectF(logo.bounds), Path.Direction.CW) })
                logo.draw(canvas)
                canvas.restoreToCount(save)
            } else {
                logo.draw(canvas)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/*
 * Draws the bitmap through a single Matrix that maps bitmap pixels to view coordinates, then draws
 * a dimming mask with a hole for the window. layoutWindow sizes and centres the window whenever
 * the view size or crop size changes, and then resetMatrix refits the picture. Each pinch or
 * scroll edits the matrix, and keepCovering then pulls it back so the window stays covered. crop
 * maps the window through the inverse matrix to find the source pixels.
 */
package com.selnenor.pulse.ui.settings.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Shows a picture behind a fixed crop window of the given size, centred and framed, with the rest
 * dimmed. The user drags and pinches the picture; it always covers the window. crop() returns
 * the part inside the window at the picture's own resolution.
 */
class SelnenorCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val matrix = Matrix()
    private val window = RectF()
    private var cropWidth = 0f
    private var cropHeight = 0f
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The frame is one density-independent pixel wide on any screen.
        strokeWidth = resources.displayMetrics.density
    }
    private val maskPath = Path()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scaling about the focus point keeps the spot between the fingers fixed.
            matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepCovering()
            return true
        }
    })
    private val moveDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // GestureDetector gives the distance as previous minus current position, so it is
            // negated to move the picture with the finger.
            matrix.postTranslate(-dx, -dy)
            keepCovering()
            return true
        }
    })

    /** The crop window in pixels; it is shrunk to fit the view when larger. */
    fun setCropSize(width: Float, height: Float) {
        cropWidth = width
        cropHeight = height
        layoutWindow()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutWindow()
    }

    private fun layoutWindow() {
        if (width == 0 || height == 0) return
        // Without a crop size the window is square and 80% of the view width, e.g. a 1000 px wide
        // view gives an 800 x 800 window.
        var w = if (cropWidth > 0) cropWidth else width * 0.8f
        var h = if (cropHeight > 0) cropHeight else w
        // One factor for both sides keeps the aspect ratio, e.g. a 1200 x 600 crop in a 1000 x
        // 2000 view gives fit 1000/1200, so the window is 1000 x 500.
        val fit = minOf(1f, width / w, height / h)
        w *= fit
        h *= fit
        window.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        maskPath.reset()
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // The inner rectangle winds the other way, so under the default winding fill rule the
        // window is a hole and only the outside is dimmed.
        maskPath.addRect(window, Path.Direction.CCW)
        resetMatrix()
    }

    // Fits the picture so that it just covers the window, centred on it.
    private fun resetMatrix() {
        // With no bitmap it only redraws, so a cleared picture disappears.
        val bmp = bitmap ?: return invalidate()
        if (window.isEmpty) return
        // The larger ratio covers both sides, e.g. a 2000 x 1000 bitmap in an 800 x 800 window
        // gives max(0.4, 0.8) = 0.8, so 1600 x 800, which overflows sideways.
        val scale = maxOf(window.width() / bmp.width, window.height() / bmp.height)
        matrix.reset()
        matrix.postScale(scale, scale)
        matrix.postTranslate(window.centerX() - bmp.width * scale / 2, window.centerY() - bmp.height * scale / 2)
        invalidate()
    }

    // Scales up and moves back so that no part of the window is left uncovered.
    private fun keepCovering() {
        val bmp = bitmap ?: return
        val bounds = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        matrix.mapRect(bounds)
        val grow = maxOf(1f, window.width() / bounds.width(), window.height() / bounds.height())
        // Growth is about the window centre, and the bounds are remapped because the scale moved
        // them.
        if (grow > 1f) {
            matrix.postScale(grow, grow, window.centerX(), window.centerY())
            bounds.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            matrix.mapRect(bounds)
        }
        var dx = 0f
        var dy = 0f
        // After growing, the picture is at least as large as the window, so at most one test of
        // each pair can match.
        if (bounds.left > window.left) dx = window.left - bounds.left
        if (bounds.right < window.right) dx = window.right - bounds.right
        if (bounds.top > window.top) dy = window.top - bounds.top
        if (bounds.bottom < window.bottom) dy = window.bottom - bounds.bottom
        matrix.postTranslate(dx, dy)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches reach the parent while there is no picture.
        if (bitmap == null) return false
        scaleDetector.onTouchEvent(event)
        // Drags are skipped during a pinch so that the two gestures don't both move the matrix.
        if (!scaleDetector.isInProgress) moveDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, matrix, null) }
        if (!window.isEmpty) {
            canvas.drawPath(maskPath, maskPaint)
            canvas.drawRect(window, framePaint)
        }
    }

    /**
     * The part of the picture inside the window, or null without a picture.
     */
    fun crop(): Bitmap? {
        val bmp = bitmap ?: return null
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one with zero scale, yields null.
        if (!matrix.invert(inverse)) return null
        val src = RectF(window)
        inverse.mapRect(src)
        // Truncating and clamping keep the rectangle inside the bitmap and at least 1 x 1, as
        // createBitmap requires.
        val left = src.left.toInt().coerceIn(0, bmp.width - 1)
        val top = src.top.toInt().coerceIn(0, bmp.height - 1)
        val w = src.width().toInt().coerceIn(1, bmp.width - left)
        val h = src.height().toInt().coerceIn(1, bmp.height - top)
        return Bitmap.createBitmap(bmp, left, top, w, h)
    }
}

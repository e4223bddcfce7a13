/*
 * Clips an image view to a rounded rectangle whose corner radii are half its width and height, so
 * a square view is drawn as a circle. onSizeChanged rebuilds both rectangles and radii, then calls
 * resetPath to rebuild the two paths. draw clips everything, background included, to the outer
 * path. onDraw then clips only the image to an inner path inset by strokeWidth, so a
 * strokeWidth-wide ring of background shows around the image.
 */
package com.selnenor.pulse.ui.social.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util2.DisplayUtils

class PulseAvtarImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val outerPath: Path = Path()
    private val innerPath: Path = Path()
    private var outerRect: RectF = RectF()
    private var innerRect: RectF = RectF()
    private var strokeWidth: Int = DisplayUtils.dpToPx(1f)
    private var cornerRadiusX = 0f
    private var cornerRadiusY = 0f

    init {
        resetPath()
    }

    private fun resetPath() {
        outerPath.reset()
        outerPath.addRoundRect(outerRect, cornerRadiusX, cornerRadiusY, Path.Direction.CW)
        outerPath.close()
        innerPath.reset()
        // Inner radii shrink by the same inset as the rectangle; a 100px square with strokeWidth 3
        // gives outer radius 50 and inner radius 47.
        innerPath.addRoundRect(innerRect, cornerRadiusX - strokeWidth, cornerRadiusY - strokeWidth, Path.Direction.CW)
        innerPath.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(outerPath)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        // save/restore keeps the inner clip from applying to anything drawn after onDraw returns.
        canvas.save()
        canvas.clipPath(innerPath)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = 0f
        val top = 0f
        outerRect = RectF(left, top, w.toFloat(), h.toFloat())
        innerRect = RectF(strokeWidth.toFloat(), strokeWidth.toFloat(), w - strokeWidth.toFloat(), h - strokeWidth.toFloat())
        cornerRadiusX = w / 2f
        cornerRadiusY = h / 2f
        resetPath()
    }
}

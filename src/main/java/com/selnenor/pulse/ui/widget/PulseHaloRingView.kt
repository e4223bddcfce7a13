/*
 * Draws one circle centred in the view with the caller-supplied ringPaint, sized so its stroke
 * fits within the shorter side and then pulled inward by ringOffset.
 */
package com.selnenor.pulse.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PulseHaloRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var ringPaint: Paint = Paint()

    var ringOffset: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = width.coerceAtMost(height) / 2
        val strokeRadius = ringPaint.strokeWidth / 2f
        // Example: a 100x80 view with strokeWidth 10 gives maxRadius 40 (integer halving), minus 5
        // for half the stroke is 35, and ringOffset 10 leaves 25; a result of zero or less draws
        // nothing.
        val radius = (maxRadius - strokeRadius) - ringOffset
        if (radius > 0) {
            canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint)
        }
    }
}

/*
 * Draws a vertical dashed line down the middle of the view, with the stroke as wide as the view.
 * The colour comes from an XML attribute or a theme default, and it can be changed later along
 * with the dash pattern.
 */
package com.selnenor.pulse.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View


import com.selnenor.pulse.R

class VerticalDashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val dashPaint: Paint

    init {
        // Default colour, kept if the attribute is absent or the styled-attribute read throws
        // inside runCatching.
        var lineColor = context.getColor(R.color.pulse_text2)

        kotlin.runCatching {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalDashLineView)
            lineColor = ta.getColor(0, lineColor)
            ta.recycle()
        }

        dashPaint = Paint().apply {
            color = lineColor
            style = Paint.Style.STROKE
            // Default pattern: 4px dash, then 5px gap, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(4f, 5f), 0f)
        }
    }

    /**
     * The gap is the first argument but the second array entry, because DashPathEffect takes dash
     * length first. The view is not redrawn here, so the new pattern shows on the next draw.
     */
    fun setDashPattern(gapLen: Float, dashLen: Float) {
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(dashLen, gapLen), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(
            width / 2f, 0f,
            width / 2f, height.toFloat(),
            dashPaint
        )
    }

    /**
     * The stroke width tracks the view width, so the line centred at width/2 fills the view
     * horizontally, e.g. a 2px-wide view draws a 2px line.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dashPaint.strokeWidth = w.toFloat()
    }

    fun setColor(color: Int) {
        dashPaint.color = color
        invalidate()
    }
}

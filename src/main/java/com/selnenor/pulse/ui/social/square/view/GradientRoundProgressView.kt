/*
 * Draws a horizontal progress bar: a rounded background rectangle and, on top, a rounded bar
 * filled with a left-to-right gradient. Its width is the view width times progress / max.
 * updateProgressRect recomputes the bar and its shader whenever the size, progress, max, colors or
 * radius change, so onDraw only paints the stored rectangles. Progress is kept within 0..max, and
 * max only accepts positive values.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.selnenor.pulse.R
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils

class GradientRoundProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var backgroundColor: Int = ColorUtils.getColor(R.color.transparent)
    private var startColor: Int = ColorUtils.getColor(R.color.pulse_text1)
    private var endColor: Int = ColorUtils.getColor(R.color.pulse_green1)

    /**
     * Values of 0 or below are ignored, which keeps the division in updateProgressRect away from
     * zero. Example: progress 80, then max set to 50, gives progress 50 and a full bar.
     */
    var max: Float = 100f
        set(value) {
            if (value > 0) {
                field = value
                progressValue = progressValue.coerceAtMost(value)
                updateProgressRect()
                invalidate()
            }
        }

    private var progressValue: Float = 0f

    var progress: Float
        get() = progressValue
        set(value) {
            // Example with max 100: setting -5 stores 0, and setting 150 stores 100.
            progressValue = value.coerceIn(0f, max)
            updateProgressRect()
            invalidate()
        }

    fun setGradientColors(start: Int, end: Int) {
        this.startColor = start
        this.endColor = end
        updateProgressRect()
        invalidate()
    }

    private var cornerRadius: Float = 6f.dpToPx().toFloat()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val backgroundRect = RectF()
    private val progressRect = RectF()

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // The outline follows cornerRadius, but with clipToOutline false it does not clip drawing.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = false
    }

    /**
     * Receives the bar's filled width in pixels, but only while that width is above 0.
     */
    private var onProgressLengthChange: ((Float) -> Unit)? = null

    fun setOnProgressLengthChangeListener(listener: ((Float) -> Unit)?) {
        onProgressLengthChange = listener
    }

    private fun updateProgressRect() {
        // Example: a 200px-wide view with progress 30 and max 100 gives 0.3 × 200 = a 60px bar.
        val percentage = progress.coerceIn(0f, max) / max
        val progressWidth = backgroundRect.width() * percentage
        progressRect.set(
            backgroundRect.left, backgroundRect.top,
            backgroundRect.left + progressWidth, backgroundRect.bottom
        )
        if (progressWidth > 0) {
            // The gradient spans only the filled part, so the bar always runs from startColor to
            // endColor whatever its length. When the width is 0, for example before layout, the
            // shader is kept and the listener is not called.
            progressPaint.shader = LinearGradient(
                progressRect.left, 0f, progressRect.right, 0f,
                startColor, endColor, Shader.TileMode.CLAMP
            )
            onProgressLengthChange?.invoke(progressWidth)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        val progressWidth = progressRect.width()
        // When progress is 0 or the view has no size, only the background is drawn.
        if (progressWidth <= 0f) return

        // Too narrow for rounded ends: draw a circle instead
        if (progressWidth < cornerRadius * 2) {
            // Example: with cornerRadius 18px, a 20px bar is under 36px, so it is drawn as a
            // circle of radius 10 centred on the bar's midpoint.
            canvas.drawCircle(
                progressRect.left + progressWidth / 2,
                backgroundRect.centerY(),
                progressWidth / 2,
                progressPaint
            )
        } else {
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background always covers the whole view. The bar is then recomputed for the new
        // width.
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateProgressRect()
    }

    fun setBackgroundColorCustom(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setCornerRadiusPx(radius: Float) {
        cornerRadius = radius
        // invalidateOutline makes the outline pick up the new radius.
        invalidateOutline()
        updateProgressRect()
        invalidate()
    }
}

/*
 * Clips a FrameLayout, including its background and children, to a rectangle with four separately
 * rounded corners. Radii are read from styled attributes at construction or set together by
 * setRadius. draw rebuilds the clip path from the current width and height on every pass, so no
 * size callback is needed. A styled flag makes getSuggestedMinimumHeight report minimumHeight
 * alone.
 */
package com.selnenor.android.runtime.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.PulseStyleables

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reused across draws and reset first each time, so old shapes don't accumulate in it.
     */
    private val clipPath = Path()
    private var bounds = RectF()

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    private var useMinimumHeight = false

    fun setRadius(r : Float){
        topLeftRadius = r
        topRightRadius = r
        bottomRightRadius = r
        bottomLeftRadius = r
    }

    /**
     * Each corner falls back to the shared radius when its own attribute is absent; if reading
     * throws, all radii stay 0 and the clip is a plain rectangle.
     */
    init {
        try {
            val a = context.obtainStyledAttributes(attrs, PulseStyleables.RoundedFrameLayout)
            val radius = a.getDimension(PulseStyleables.RoundedRelativeLayout_radius, 0f)

            topLeftRadius = a.getDimension(PulseStyleables.RoundedRelativeLayout_topLeftRadius, radius)
            topRightRadius = a.getDimension(PulseStyleables.RoundedRelativeLayout_topRightRadius, radius)
            bottomLeftRadius = a.getDimension(PulseStyleables.RoundedRelativeLayout_bottomLeftRadius, radius)
            bottomRightRadius = a.getDimension(PulseStyleables.RoundedRelativeLayout_bottomRightRadius, radius)

            useMinimumHeight = a.getBoolean(PulseStyleables.RoundedRelativeLayout_useMinimumHeight, useMinimumHeight)
            a.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Clipping before super.draw covers background, content and children; the radii array lists
     * pairs clockwise from top-left, each corner with equal x and y radius.
     */
    override fun draw(canvas: Canvas) {
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())

        clipPath.addRoundRect(
            bounds,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )

        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

    override fun getSuggestedMinimumHeight(): Int {
        return if (useMinimumHeight) {
            minimumHeight
        } else {
            super.getSuggestedMinimumHeight()
        }
    }
}

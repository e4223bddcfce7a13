/*
 * Clips a RelativeLayout, background and children included, to a rectangle whose four corners have
 * their own radii. Radii come from styled attributes or from setRadius. draw rebuilds the clip
 * path from the current size on every pass, so layout changes are picked up without a size
 * callback. A styled flag lets getSuggestedMinimumHeight return minimumHeight alone.
 */
package com.selnenor.android.runtime.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.core.PulseStyleables

open class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private var bounds = RectF()

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    private var useMinimumHeight = false

    /**
     * Sets all four corners to r in canvas units; the new shape appears on the next draw pass.
     */
    fun setRadius(r : Float){
        topLeftRadius = r
        topRightRadius = r
        bottomRightRadius = r
        bottomLeftRadius = r
    }

    /**
     * Each corner falls back to the shared radius; if attribute reading throws, every radius stays
     * 0 and the clip has square corners.
     */
    init {
        try {
            val a = context.obtainStyledAttributes(attrs, PulseStyleables.RoundedRelativeLayout)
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
     * super.draw runs inside the clip, so nothing it paints escapes the rounded outline.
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

    /**
     * With the flag off, the framework value is used, which also accounts for the background's
     * minimum height.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return if (useMinimumHeight) {
            minimumHeight
        } else {
            super.getSuggestedMinimumHeight()
        }
    }
}

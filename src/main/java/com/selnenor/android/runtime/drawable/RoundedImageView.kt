/*
 * Image view whose drawn image is clipped to a rectangle with four separately rounded corners.
 * Unlike the layouts, it caches the clip path: resetPath rebuilds it from bounds and the radii,
 * and is called from init, onSizeChanged and each radius setter, so any radius change must go
 * through resetPath to take effect. The view background is not clipped, only what onDraw paints.
 */
package com.selnenor.android.runtime.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.PulseStyleables
import app.util2.DisplayUtils

class RoundedImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var borderPaint: Paint? = null
    private val clipPath = Path()
    private var bounds = RectF()

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    /**
     * bounds is still empty here, so this path is a placeholder until onSizeChanged supplies the
     * real size.
     */
    init {
        try {
            val a = context.obtainStyledAttributes(attrs, PulseStyleables.RoundedImageView)
            val radius = a.getDimension(PulseStyleables.RoundedImageView_radius, 0f)

            topLeftRadius = a.getDimension(PulseStyleables.RoundedImageView_topLeftRadius, radius)
            topRightRadius = a.getDimension(PulseStyleables.RoundedImageView_topRightRadius, radius)
            bottomLeftRadius = a.getDimension(PulseStyleables.RoundedImageView_bottomLeftRadius, radius)
            bottomRightRadius = a.getDimension(PulseStyleables.RoundedImageView_bottomRightRadius, radius)

            a.recycle()
        } catch (e: Exception) {
        }

        // Initialize the clip path
        resetPath()
    }

    /**
     * save and restore limit the clip to the image, so the optional border stroke drawn afterwards
     * is not cut off.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()

        borderPaint?.let { paint ->
            canvas.drawRoundRect(
                    bounds,
                    topLeftRadius,
                    topRightRadius,
                    paint
            )
        }
    }

    /**
     * A new RectF replaces bounds, so the path built next matches the laid-out size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Update bounds when size changes
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        resetPath()
    }

    fun resetPath() {
        clipPath.reset()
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
        clipPath.close()
    }

    /**
     * Converts dp to pixels through DisplayUtils before applying one radius to all corners.
     */
    fun setRadiusDp(rDp : Int){
        val rPx = DisplayUtils.dpToPx(rDp.toFloat()).toFloat()
        topLeftRadius = rPx
        topRightRadius = rPx
        bottomLeftRadius = rPx
        bottomRightRadius = rPx
        resetPath()
    }

    /**
     * Rounds only the top corners and squares the bottom ones, replacing any earlier per-corner
     * values.
     */
    fun setTopRadiusDp(rDp: Int) {
        val r = DisplayUtils.dpToPx(rDp.toFloat()).toFloat()
        topLeftRadius = r
        topRightRadius = r
        bottomLeftRadius = 0f
        bottomRightRadius = 0f
        resetPath()
    }
}

/*
 * LinearLayout that clips its background and children to a rounded rectangle with per-corner
 * radii, then strokes a faint 1dp border along that outline. draw builds the clip path, lets the
 * superclass draw, then calls drawBorder, which reuses the same Path object for the stroke once
 * the clip is already applied. Radii and a minimum-height flag come from styled attributes.
 */
package com.selnenor.android.runtime.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.PulseStyleables
import app.util2.DisplayUtils

class RoundedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val borderPath = Path()
    private var bounds = RectF()
    private var topLeftRadius : Float = 0f
    private var topRightRadius : Float = 0f
    private var bottomLeftRadius : Float = 0f
    private var bottomRightRadius : Float = 0f
    // 1dp in pixels
    private val borderWidth = DisplayUtils.dpToPx(1f).toFloat()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#14FFFFFF") // 8% white
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    private var useMinimumHeight = false

    init {
        // ViewGroups default to will-not-draw, which lets the framework skip this class's draw
        // override when there is no background; clearing the flag ensures the clip and border
        // always run.
        setWillNotDraw(false)

        // Per-corner attributes fall back to the shared radius; on any read failure every corner
        // stays 0.
        try {
            val a = context.obtainStyledAttributes(attrs, PulseStyleables.RoundedLinearLayout)

            val cornerRadius = a.getDimension(PulseStyleables.RoundedLinearLayout_radius, 0f)

            topLeftRadius = a.getDimension(PulseStyleables.RoundedLinearLayout_topLeftRadius, cornerRadius)
            topRightRadius = a.getDimension(PulseStyleables.RoundedLinearLayout_topRightRadius, cornerRadius)
            bottomLeftRadius = a.getDimension(PulseStyleables.RoundedLinearLayout_bottomLeftRadius, cornerRadius)
            bottomRightRadius = a.getDimension(PulseStyleables.RoundedLinearLayout_bottomRightRadius, cornerRadius)

            useMinimumHeight = a.getBoolean(PulseStyleables.RoundedLinearLayout_useMinimumHeight, useMinimumHeight)
            a.recycle()
        } catch (e: Exception) {
        }
    }
     /**
      * The stroke is centred on the path, so the rectangle is inset by half the stroke width to
      * stay inside the view: a 2px stroke on a 100x40 view spans 1..99 by 1..39. Corners are
      * quadratic curves with the rectangle corner as control point, approximating arcs.
      */
     fun drawBorder(canvas: Canvas) {
        val topLeftR = topLeftRadius
        val topRightR = topRightRadius
        val bottomLeftR = bottomLeftRadius
        val bottomRightR = bottomRightRadius

        val halfBorder = borderWidth / 2
        val borderRect = RectF(
            halfBorder,
            halfBorder,
            width - halfBorder,
            height - halfBorder
        )

        // Skips views too small to hold the inset rectangle, such as before layout when width and
        // height are 0.
        if (borderRect.width() <= 0 || borderRect.height() <= 0) return

        borderPath.reset()

        // Start from left edge below top-left corner
        borderPath.moveTo(borderRect.left, borderRect.top + topLeftR)

        // Top-left corner (inner)
        borderPath.quadTo(
            borderRect.left,
            borderRect.top,
            borderRect.left + topLeftR,
            borderRect.top
        )

        // Top straight to top-right
        borderPath.lineTo(borderRect.right - topRightR, borderRect.top)

        // Top-right corner (inner)
        borderPath.quadTo(
            borderRect.right,
            borderRect.top,
            borderRect.right,
            borderRect.top + topRightR
        )

        // Right straight
        if (bottomLeftR>0 && bottomRightR>0) {
            // When either bottom radius is 0 this block is skipped, and only the open top edge
            // with its two corners is stroked, leaving the sides and bottom without a border.
            borderPath.lineTo(borderRect.right, borderRect.bottom - bottomRightR)

            // Bottom-right corner (inner)
            borderPath.quadTo(
                borderRect.right,
                borderRect.bottom,
                borderRect.right - bottomRightR,
                borderRect.bottom
            )

            // Bottom straight
            borderPath.lineTo(borderRect.left + bottomLeftR, borderRect.bottom)

            // Bottom-left corner (inner)
            borderPath.quadTo(
                borderRect.left,
                borderRect.bottom,
                borderRect.left,
                borderRect.bottom - bottomLeftR
            )
            // Left back to start
            borderPath.lineTo(borderRect.left, borderRect.top + topLeftR)
            borderPath.close()
        }

        canvas.drawPath(borderPath, borderPaint)
    }
    /**
     * The clip is never restored, so the border drawn after super.draw sits on top of the children
     * and is trimmed to the same rounded outline.
     */
    override fun draw(canvas: Canvas) {
        borderPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())

        borderPath.addRoundRect(
            bounds,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )

        canvas.clipPath(borderPath)
        super.draw(canvas)

        drawBorder(canvas)
    }
    override fun getSuggestedMinimumHeight(): Int {
        return if (useMinimumHeight) {
            minimumHeight // This will respect android:minHeight from XML
        } else {
            super.getSuggestedMinimumHeight()
        }
    }
}

package com.selnenor.android.runtime.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core.ColorRes
import app.core.PulseStyleables
import app.util2.DisplayUtils

/**
 * PulseInputBorderView is a linear layout that draws a simple border as the layout background.
 */
class PulseInputBorderView : LinearLayout {
    var hasInputFocus: Boolean = false
        set(value) {
            field = value
            // Redraw so the focus color and glow change right away.
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerRadius: Int = 0
    // Radius for shadow blur.
    private var shadowRadius: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // LinearLayout skips onDraw by default, and without this the border would never be drawn.
        setWillNotDraw(false)

        // Extract attributes from typed array.
        try {
            // If reading attributes fails, cornerRadius stays 0.
            val attributes = context.obtainStyledAttributes(attrs, PulseStyleables.styleableAttrs)
            cornerRadius = attributes.getDimension(PulseStyleables.cornerRadiusAttr, DisplayUtils.dpToPx(5f).toFloat()).toInt()
            attributes.recycle()
        } catch (e: Exception) {
        }

        // Also the inset of the border rect, which leaves room for the glow inside the view
        // bounds.
        shadowRadius = DisplayUtils.dpToPx(5f)

        // Software layer so the shadow layer is rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // Rounded rectangle inset by the shadow radius.
        val rect = RectF(
            shadowRadius.toFloat(), shadowRadius.toFloat(),
            (width - shadowRadius).toFloat(), (height - shadowRadius).toFloat()
        )

        // Nothing is drawn unless each side is longer than twice the shadow radius, e.g. with a
        // 10px radius a view 20px high gets no border.
        if (rect.width() > 0 && rect.height() > 0) {
            val radius = cornerRadius.toFloat()

            // Draw inner border fitted to "rect".
            val insetOffest = 1f // Stroke width.
            val innerShape = Path()
            val innerRect = RectF(rect)
            // Insetting by 1dp and clipping this shape out leaves a 1dp ring as the visible
            // border.
            innerRect.inset(DisplayUtils.dpToPx(insetOffest).toFloat(), DisplayUtils.dpToPx(insetOffest).toFloat())
            innerShape.addRoundRect(innerRect, radius, radius, Path.Direction.CCW)

            // The clip is undone by restore before the children draw.
            canvas.save()
            // Clip out the inner shape so only the border area gets drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(innerShape)
            } else {
                @Suppress("DEPRECATION")
                canvas.clipPath(innerShape, Region.Op.DIFFERENCE)
            }

            val borderColor = if (hasInputFocus) {
                ContextCompat.getColor(context, ColorRes.borderFocused)
            } else {
                ContextCompat.getColor(context, ColorRes.borderDefault)
            }
            paint.color = borderColor


            if (hasInputFocus) {
                // The paint is reused on every draw, so the glow must be cleared when focus is
                // lost.
                paint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, borderColor)
            } else {
                paint.clearShadowLayer()
            }

            canvas.drawRoundRect(rect, radius, radius, paint)
            canvas.restore()
        }

        // Call the superclass to complete the drawing process.
        super.onDraw(canvas)
    }
}

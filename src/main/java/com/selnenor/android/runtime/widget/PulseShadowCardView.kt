package com.selnenor.android.runtime.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.PulseStyleables
import app.util2.DisplayUtils

/**
 * PulseShadowCardView is a linear layout which draws shadow as the layout background.
 */
class PulseShadowCardView : LinearLayout {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerRadius: Int = 0
    private var fillColor: Int = Color.TRANSPARENT
    private var strokeColor: Int = Color.TRANSPARENT

    // Radius for shadow blur.
    private var shadowRadius: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // LinearLayout skips onDraw by default, and without this neither shadow nor fill would be
        // drawn.
        setWillNotDraw(false)

        // Extract attributes from typed array.
        try {
            // If reading attributes fails, corner radius and both colors keep their defaults.
            val attributes = context.obtainStyledAttributes(attrs, PulseStyleables.styleableAttrs)
            cornerRadius = attributes.getDimension(PulseStyleables.cornerRadiusAttr, DisplayUtils.dpToPx(5f).toFloat()).toInt()
            fillColor = attributes.getColor(PulseStyleables.fillColorAttr, Color.TRANSPARENT)
            strokeColor = attributes.getColor(PulseStyleables.strokeColorAttr, Color.TRANSPARENT)
            attributes.recycle()
        } catch (e: Exception) {
        }

        shadowRadius = DisplayUtils.dpToPx(5f)

        // Fill paint carrying the shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, fillPaint)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor
        // The shadow takes the fill color, so a transparent fill gives no shadow.
        fillPaint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, fillColor)

        // Paint drawn on top of the shadow.
        strokePaint.style = Paint.Style.FILL
        // This paint draws the card's interior, because the clip below removes the fill from
        // inside the rect.
        strokePaint.color = strokeColor

        // Always add padding, to offset the shadow and to make children views fit within the padding.
        setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius)
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // Rounded rectangle inset by the shadow radius.
        val rect = RectF(
            shadowRadius.toFloat(), shadowRadius.toFloat(),
            (width - shadowRadius).toFloat(), (height - shadowRadius).toFloat()
        )

        // Nothing is drawn unless each side is longer than twice the shadow radius.
        if (rect.width() > 0 && rect.height() > 0) {
            // Add shadow path.
            val innerShape = Path()
            val innerRect = RectF(rect)
            innerShape.addRoundRect(innerRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CCW)

            canvas.save()
            // Clip out the shape so only the shadow outside it gets drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Clipping out the card shape leaves only the shadow that falls outside it.
                canvas.clipOutPath(innerShape)
            } else {
                @Suppress("DEPRECATION")
                canvas.clipPath(innerShape, Region.Op.DIFFERENCE)
            }

            // Fill color logic.
            canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), fillPaint)
            // After restore the stroke paint fills the whole rect unclipped, so the card interior
            // shows strokeColor, not fillColor.
            canvas.restore()

            // Stroke color logic.
            canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), strokePaint)
        }

        // Call the superclass to complete the drawing process.
        super.onDraw(canvas)
    }
}

package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.selnenor.pulse.R
import ui.helper.DensityUtils

/**
 * RelativeLayout that paints its own red packet background behind its children. onDraw clips to a
 * rounded rectangle, fills it red, then draws a large circle in the same place twice, first as a
 * shadowed outline and then as a fill. The circle's bottom edge always sits bottomDistance above
 * the view's bottom. Corner radius and bottom distance can be set from XML, while the circle
 * radius stays fixed.
 */
class RedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults are 16dp corner, 230.5dp circle radius and 84dp bottom distance, each turned into
     * pixels once when the view is built.
     */
    private var cornerRadius = with(DensityUtils) { 16f.appDpToPx() }.toFloat()
    private var circleRadius = with(DensityUtils) { 230.5f.appDpToPx() }.toFloat()
    private var bottomDistance = with(DensityUtils) { 84f.appDpToPx() }

    private val path = Path()
    private val paint = Paint().apply {
        color = context.getColor(R.color.pulse_blond3)
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = with(DensityUtils) { 1f.appDpToPx() }.toFloat()
    }

    private val clipPaint = Paint().apply {
        color = context.getColor(R.color.pulse_red_standard1)
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    init {
        // ViewGroups skip onDraw unless this flag is cleared, so without it no background would
        // appear.
        setWillNotDraw(false)
        // 设置阴影
        paint.setShadowLayer(8f, 0f, 4f, context.getColor(R.color.black30))
        // Any failure while reading the attributes is swallowed, leaving the default values in
        // place.
        try {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.RedPacketView)
            cornerRadius = attr.getDimension(R.styleable.RedPacketView_rpCornerRadius, cornerRadius)
            bottomDistance =
                attr.getDimensionPixelSize(R.styleable.RedPacketView_rpBottomDistance, bottomDistance)
            attr.recycle()
        } catch (e: Throwable) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 剪切范围为圆角矩形
        path.reset()
        // save and restore wrap the clip, so children drawn after onDraw are not cut by the
        // rounded corners.
        canvas.save()
        path.addRoundRect(
            RectF(
                0f, 0f, width.toFloat(), height.toFloat()
            ), cornerRadius, cornerRadius, Path.Direction.CW
        )
        canvas.clipPath(path)
        // 绘制背景色块

        canvas.drawColor(context.getColor(R.color.pulse_red))

        // 绘制圆形区域
        canvas.drawCircle(width/2f, height - bottomDistance - circleRadius, circleRadius, paint)

        // Both circles are centred at height - bottomDistance - circleRadius; with height 1000px,
        // bottomDistance 252px and radius 691.5px, the centre is at 56.5 and the bottom edge at
        // 748, which is 252 above the bottom.
        canvas.drawCircle(width/2f, height - bottomDistance - circleRadius, circleRadius, clipPaint)
        canvas.restore()
    }
}

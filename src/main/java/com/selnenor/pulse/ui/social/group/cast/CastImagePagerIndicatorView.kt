/*
 * Draws one dot per page in a row centered in the view, with the selected page drawn as a wider
 * pill. setTotalCount measures the view again and redraws it, while setSelectedIndex only redraws.
 * onMeasure and onDraw both get the row's width from contentWidth, so the dots stay centered at
 * whatever size the parent grants.
 */
package com.selnenor.pulse.ui.social.group.cast

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.pulse.R

/**
 * The page dots under an image pager: one dot per page, the selected one drawn as a wider pill.
 */
open class CastImagePagerIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val selectedWidth = 14 * density
    private val gap = 4 * density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.pulse_grey3)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.pulse_green1)
    }
    private val rect = RectF()
    private var totalCount = 0
    private var selectedIndex = 0

    fun setTotalCount(count: Int) {
        // A negative count is clamped to 0, so the view measures 0 wide and draws nothing.
        totalCount = count.coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        invalidate()
    }

    /**
     * The width holds one pill and count − 1 dots, each followed by a gap. For 3 pages: 2 × (6 +
     * 4) + 14 = 34 dp.
     */
    private fun contentWidth(): Float =
        if (totalCount == 0) 0f else (totalCount - 1) * (dotSize + gap) + selectedWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((contentWidth() + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val h = resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The row starts where the space left over is split evenly between the two sides.
        var left = (width - contentWidth()) / 2f
        val top = (height - dotSize) / 2f
        for (i in 0 until totalCount) {
            val selected = i == selectedIndex
            val w = if (selected) selectedWidth else dotSize
            rect.set(left, top, left + w, top + dotSize)
            // A corner radius of half the dot height makes each dot a circle and gives the pill
            // round ends.
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, if (selected) selectedPaint else normalPaint)
            left += w + gap
        }
    }
}

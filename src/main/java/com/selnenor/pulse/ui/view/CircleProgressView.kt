/*
 * Draws a ring progress indicator: a grey full-circle track with a green arc that sweeps clockwise
 * from the top in proportion to progress out of 100. startAnimation drives progress up to 100
 * again and again through a ValueAnimator whose update listener invalidates the view each frame.
 * stopAndReset and detaching from the window cancel that animator. onSizeChanged computes the arc
 * bounds that onDraw reuses, so the arc has no size until the first layout.
 */
package com.selnenor.pulse.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selnenor.pulse.R
import app.util2.DisplayUtils

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val strokeWidth = DisplayUtils.dpToPx(2f).toFloat()
    private val arcBounds = RectF()
    private var radius: Float = 0f
    private var trackColor = context.getColor(R.color.pulse_grey6)
    private var progressColor = context.getColor(R.color.pulse_green1)
    private var animator: ValueAnimator? = null

    private var progress = 0

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // 设置环形的宽度
            strokeWidth = this@CircleProgressView.strokeWidth
        }
    }

    fun startAnimation() {
        // Prevents a second animator from stacking on one that is still running.
        if (animator?.isRunning == true) return
        // 创建ValueAnimator，这里我们用它来模拟进度的变化
        animator = ValueAnimator.ofInt(progress, 100).apply {
            repeatCount = ValueAnimator.INFINITE // 设置无限重复
            duration = 2000 // 设置动画时长
            addUpdateListener {
                progress = it.animatedValue as Int
                // Snaps to a full ring in the last 2% of each cycle.
                if (it.animatedFraction > 0.98) {
                    progress = 100
                }
                // 更新进度并重新绘制
                invalidate()
            }
            start()
        }
    }

    /**
     * Only stores the value; the ring is not redrawn until something invalidates the view.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun stopAndReset(resetProgress: Boolean = true) {
        // Resets to zero only when an animator exists, so calling this on an idle view leaves a
        // value set through setProgress untouched.
        if (animator != null && resetProgress) {
            progress = 0
            invalidate()
        }
        stopAnimation()
    }

    private fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = trackColor
        //----画 灰色圆环
        val r = (minOf(width, height) / 2f)
        canvas.drawCircle(width / 2f, height / 2f, r - strokeWidth / 2, paint)
        paint.color = progressColor
        // 计算绘制进度的角度，从顶部开始（-90度）
        val sweepAngle = progress * 1f / 100 * 360
        canvas.drawArc(
            arcBounds, -90f, sweepAngle, false, paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = (minOf(w, h) / 2f)
        val l = (w / 2).toFloat()
        val t = (h / 2).toFloat()
        // Insets by half the stroke so the arc's stroke stays inside the view and lines up with
        // the track circle drawn at r - strokeWidth/2.
        arcBounds.set(
            l - radius + strokeWidth / 2,
            t - radius + strokeWidth / 2,
            l + radius - strokeWidth / 2,
            t + radius - strokeWidth / 2
        )
    }
}

/*
 * Shows a centred image that can spin continuously by rotating the canvas around the view centre
 * each time the child is drawn. Spinning is a self-sustaining loop: onDraw invalidates again while
 * the flag is set, and drawChild advances the angle by a fixed step each frame, so the speed
 * depends on the frame rate. stopSpinning only clears the flag. That ends the loop, and the last
 * drawn frame stays on screen until something redraws the view, which then draws the image
 * unrotated.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.resources.DrawableIds
import com.selnenor.pulse.R

class PulseLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val imageView = ImageView(context)
    private var spinning = false
    private var rotation = 0f
    /**
     * At 60 frames per second, 3.6° per frame gives one full turn every 100 frames, about 1.67
     * seconds.
     */
    private val rotationStep = 3.6f // 每帧旋转步长

    init {
        try {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.PulseLoadingView)
            val drawable = array.getDrawable(R.styleable.PulseLoadingView_loadingDrawable)
            if (drawable != null) {
                imageView.setImageDrawable(drawable)
            } else {
                imageView.setImageResource(DrawableIds.tertiaryDrawableId)
            }
            // Transparent is treated as "no tint", so a fully transparent tint cannot be applied
            // from XML.
            val tintColor = array.getColor(R.styleable.PulseLoadingView_loadingTint, Color.TRANSPARENT)
            if (tintColor != Color.TRANSPARENT) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tintColor))
            }
            array.recycle()
        } catch (_: Throwable) {
            // ignore
        }

        // FrameLayout skips onDraw by default; turning it on is what keeps the invalidate loop in
        // onDraw running.
        setWillNotDraw(false)

        val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        addView(imageView, lp)
    }

    fun startSpinning() {
        if (spinning) {
            return
        }
        spinning = true
        // Requests the first frame; onDraw keeps requesting further frames while spinning is true.
        invalidate()
    }

    fun stopSpinning() {
        spinning = false
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (spinning) {
            canvas.save()
            rotation += rotationStep
            // Keeps the angle in the range 0–360, so it never grows without bound.
            rotation %= 360
            canvas.rotate(rotation, width / 2f, height / 2f)
        }
        val result = super.drawChild(canvas, child, drawingTime)
        if (spinning) {
            canvas.restore()
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (spinning) {
            invalidate()
        }
    }
}

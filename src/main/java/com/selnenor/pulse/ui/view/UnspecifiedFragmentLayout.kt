/*
 * Lets a FrameLayout measure its children without a height limit, records the resulting natural
 * height in targetHeight, and then reports a clipped height to its parent.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UnspecifiedFragmentLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var targetHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (useUnspecifiedHeight) {
                // Keeps the size but drops the mode, so children may grow past it.
                val newHeightSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec),
                    MeasureSpec.UNSPECIFIED
                )
                newHeightSpec
            } else {
                heightMeasureSpec
            }
        )
        val newHeight = measuredHeight
        targetHeight = newHeight
        if (useUnspecifiedHeight) {
            // A fixed layout height wins. Otherwise, content of 900px under a 600px limit reports
            // 600, while targetHeight holds 900.
            val resolveHeight = if (layoutParams.height > 0) {
                layoutParams.height
            } else {
                measuredHeight.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
            }
            setMeasuredDimension(measuredWidth, resolveHeight)
        }
    }

    /**
     * When false, measuring is normal and targetHeight is simply the measured height.
     */
    var useUnspecifiedHeight = true
}

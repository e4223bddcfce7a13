/*
 * Shows a refresh icon that spins about its centre with a view animation: one turn every 800 ms at
 * constant speed, repeating until stopSpinning clears it.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.selnenor.pulse.R

class PulseProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private var spinning = false

    init {
        setImageResource(R.drawable.icon_swap_refresh)
    }

    /**
     * Each call builds a fresh animation from 0° and replaces any running one, so repeated calls
     * restart the turn rather than stacking animations.
     */
    fun startSpinning() {
        spinning = true
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        startAnimation(rotate)
    }

    fun stopSpinning() {
        spinning = false
        clearAnimation()
    }

}

/*
 * Shows a swap's progress as a status icon next to a text label, chosen from an integer status
 * code. setStatus records the code in currentStatus, stops any running spin and removes the icon
 * tint, then calls one of the show methods. The show methods are public but do not update
 * currentStatus or clear earlier animation or tint, so calling them directly can leave
 * isWaitingToSwap out of step with what is shown.
 */
package com.selnenor.pulse.ui.social.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import app.util2.DrawableUtils2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ViewSwapStatusBinding

class SwapStatusView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
) : LinearLayout(context, attributeSet, defaultStyle) {
    private val binding: ViewSwapStatusBinding
    private var successColor: Int
    /**
     * Zero matches none of the status codes, so it is the "no status" value.
     */
    private var currentStatus = 0

    init {
        this.binding =
            ViewSwapStatusBinding.inflate(LayoutInflater.from(context), this)
        successColor = context.getColor(R.color.pulse_text3) // textColor
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Because currentStatus is already 0, this call returns at once and the layout's own text
        // and image stay until a different status is set.
        setStatus(currentStatus)
    }

    val isWaitingToSwap: Boolean
        get() = currentStatus == SWAP_STATUS_WAITING_TO_SWAP

    fun setSuccessColor(color: Int) {
        successColor = color
    }

    fun setStatus(status: Int) {
        // Setting the same status again changes nothing, so a running spinner is not restarted.
        if (currentStatus == status) {
            return
        }
        currentStatus = status
        binding.ivStatus.clearAnimation()
        // The tint is removed here because showSuccess leaves its tint on the icon.
        binding.ivStatus.imageTintList = null
        when (status) {
            SWAP_STATUS_SWAPPING -> showSwapping()
            SWAP_STATUS_SWAP_WAITING -> showWaiting()
            SWAP_STATUS_WAITING_TO_SWAP -> showWaitingToSwap()
            SWAP_STATUS_SUCCESS -> showSuccess()
            // Both failure codes share one display and differ only in the label text.
            SWAP_STATUS_FAIL, SWAP_STATUS_PARTIAL_FAIL -> showFailed(status == SWAP_STATUS_PARTIAL_FAIL)
            else -> clearStatus()
        }
    }

    fun showWaitingToSwap() {
        binding.tvStatus.text = context.resources.getString(R.string.pulse_swap_waiting_to_swap)
        binding.tvStatus.setTextColor(context.getColor(R.color.pulse_green1))
        binding.ivStatus.setImageResource(R.drawable.icon_loading)
        startSpinner()
    }

    fun showWaiting() {
        binding.tvStatus.text = context.resources.getString(R.string.pulse_swap_waiting)
        binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3))
        binding.ivStatus.setImageDrawable(
            DrawableUtils2.createTintedDrawable(
                context,
                R.drawable.icon_clock,
                context.getColor(R.color.pulse_text3)
            )
        )
    }

    fun showSwapping() {
        binding.tvStatus.text = context.resources.getString(R.string.pulse_swap_swapping)
        binding.tvStatus.setTextColor(context.getColor(R.color.pulse_green1))
        binding.ivStatus.setImageResource(R.drawable.icon_loading)
        startSpinner()
    }

    fun showSuccess() {
        binding.tvStatus.text = context.getString(R.string.pulse_wallet_success)
        binding.tvStatus.setTextColor(successColor)
        // The tint stays on the view, so it also colours the checkmark image set just after.
        binding.ivStatus.setImageTintList(ColorStateList.valueOf(successColor))
        binding.ivStatus.setImageResource(R.drawable.pulse_ic_rule_check)
    }

    fun startSpinner() {
        // The 0.5 RELATIVE_TO_SELF pivots place the rotation centre at the middle of the icon.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // 1000 ms * 4 / 5 gives one full turn every 800 ms, repeated until clearAnimation.
        rotateAnimation.duration = DateUtils.SECOND_IN_MILLIS * 4 / 5
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        binding.ivStatus.startAnimation(rotateAnimation)
    }

    fun clearStatus() {
        // Only text and image are cleared; the text colour from the previous status remains.
        binding.tvStatus.text = String.format("")
        binding.ivStatus.setImageDrawable(null)
    }

    fun showFailed(isPartialFail: Boolean) {
        binding.tvStatus.text = if (isPartialFail) {
            StringUtil.getFormattedString(R.string.pulse_swap_partial_failed)
        } else {
            StringUtil.getFormattedString(R.string.pulse_wallet_failed)
        }
        binding.tvStatus.setTextColor(context.getColor(R.color.pulse_red))
        binding.ivStatus.setImageResource(R.drawable.swap_status_fail)
    }

    /**
     * These codes are private, so callers outside this class pass the raw numbers 1 to 6 to
     * setStatus.
     */
    companion object {
        private const val SWAP_STATUS_SWAPPING = 1
        private const val SWAP_STATUS_SWAP_WAITING = 2
        private const val SWAP_STATUS_WAITING_TO_SWAP = 3
        private const val SWAP_STATUS_SUCCESS = 4
        private const val SWAP_STATUS_FAIL = 5
        private const val SWAP_STATUS_PARTIAL_FAIL = 6
    }
}

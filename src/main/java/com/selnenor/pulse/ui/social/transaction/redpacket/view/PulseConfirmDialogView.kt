/*
 * Custom RelativeLayout body for a confirm dialog with an icon, a title, a subtitle and confirm
 * and cancel buttons. Construction inflates the layout and attaches a debounced click listener to
 * each button. Callers fill it with setContent, may call showConfirmOnly and applyTextStyles, and
 * receive presses through confirmListener as onConfirm or onCancel. Each listener stores the time
 * of its last accepted click on its own button and drops clicks that come within 500 ms of it.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutPulseConfirmDialogViewBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setMarginLeft
import com.calnotro.common.util.ktx.setMarginTop
import com.calnotro.core.utils.util.ColorUtils
import display.setTextBold
import helper.getViewLongTag
import helper.setViewLongTag
import listener.ConfirmListener
import views.gone

class PulseConfirmDialogView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) :
    RelativeLayout(
        context,
        attrs,
        defStyleAttr,
    ) {

    // Assigned once in init and never cleared, so after construction the safe calls always find
    // it.
    private var binding: LayoutPulseConfirmDialogViewBinding? = null
    // While null, accepted clicks still record their time but notify no one.
    var confirmListener: ConfirmListener? = null

    init {
        binding =
            LayoutPulseConfirmDialogViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Each button keeps its own stored time, so confirm and cancel are debounced separately.
        binding?.confirm?.setOnClickListener(ConfirmClickListener(binding?.confirm!!, 500L, this))
        binding?.cancel?.setOnClickListener(CancelClickListener(binding?.cancel!!, 500L, this))
    }

    fun showConfirmOnly() {
        binding?.cancel?.visibility = GONE
        // Clears the confirm button's left margin once cancel is gone.
        binding?.confirm?.setMarginLeft(0)
    }

    fun applyTextStyles() {
        // Sets the title to 16 sp regular and the subtitle to 18 sp bold, each with an 8 dp top
        // margin turned into pixels.
        binding?.dialogTitle?.setMarginTop(8f.dpToPx())
        binding?.dialogTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.toFloat())
        binding?.dialogTitle?.setTextColor(ColorUtils.getColor(R.color.pulse_text2))
        binding?.dialogTitle?.setTextBold(false)
        binding?.subTitle?.setMarginTop(8f.dpToPx())
        binding?.subTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
        binding?.subTitle?.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
        binding?.subTitle?.setTextBold(true)
    }

    fun setContent(titleIcon: Int, title: String, subTitle: String, confirmText: String, cancelText: String) {
        binding?.apply {
            // A zero resource id hides the icon view.
            if (titleIcon == 0) {
                this.titleIcon.gone()
            }
            this.titleIcon.setBackgroundResource(titleIcon)
            dialogTitle.text = title
            this.subTitle.text = subTitle
            confirm.text = confirmText
            cancel.text = cancelText
        }
    }

    class ConfirmClickListener(
        private val target: View,
        private val interval: Long,
        private val dialogView: PulseConfirmDialogView,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime: Long = target.getViewLongTag()
            // A click passes only when more than interval ms have elapsed since the stored time:
            // with 1000 stored and a 500 interval, a click at 1400 is dropped and one at 1600
            // passes. Checkable targets skip the check.
            if (currentTime - lastClickTime > interval || target is Checkable) {
                // Only accepted clicks store their time, so the window counts from the last
                // accepted press.
                target.setViewLongTag(currentTime)
                dialogView.confirmListener?.onConfirm()
            }
        }
    }

    class CancelClickListener(
        private val target: View,
        private val interval: Long,
        private val dialogView: PulseConfirmDialogView,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime: Long = target.getViewLongTag()
            // Same rule as the confirm listener, applied to the cancel button's own stored time.
            if (currentTime - lastClickTime > interval || target is Checkable) {
                target.setViewLongTag(currentTime)
                dialogView.confirmListener?.onCancel()
            }
        }
    }
}

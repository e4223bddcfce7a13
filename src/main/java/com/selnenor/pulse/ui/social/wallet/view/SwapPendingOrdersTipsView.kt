/*
 * Shows a vertical, horizontally centered tips panel for pending swap orders, with a close icon
 * and an underlined check-now link that forward their clicks to the replaceable onClose and
 * onCheckNow callbacks.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutWalletPendingSwapOrderTipsBinding
import numeric.clickAction

class SwapPendingOrdersTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutWalletPendingSwapOrderTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hosts assign these callbacks; the click handlers read them at click time, so a callback set
     * after init still takes effect.
     */
    var onClose: () -> Unit = { /* Default implementation does nothing */ }
    var onCheckNow: () -> Unit = { /* Default implementation does nothing */ }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        binding.ivClose.clickAction(handler = this::handleCloseClick)
        binding.tvCheckNow.paintFlags = binding.tvCheckNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCheckNow.clickAction(handler = this::handleCheckNowClick)
    }

    private fun handleCloseClick(view: View) {
        onClose.invoke()
    }

    private fun handleCheckNowClick(view: View) {
        onCheckNow.invoke()
    }

    /**
     * Only the list size is shown, so null entries count as pending orders too.
     */
    fun showPendingCount(records: List<Any?>) {
        binding.tvTransactions.text = StringUtil.getFormattedString(R.string.pulse_swap_transactions_pending, records.size)
    }
}

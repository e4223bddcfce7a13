/*
 * Displays one swap's progress in a rounded banner, switching between a status row (spinner,
 * failure or interim success) and an order row with the received token. updateStatus chooses the
 * view from the record's flags. Two delayed runnables are shared across calls. hideRunnable fires
 * onClose three seconds after a failure unless cancelHide removes it. finishRunnable re-runs
 * showSwapping three seconds after an interim success, once swapPending has been cleared.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.TextUtils2
import app.util.maskString
import app.util2.SoundPlayer
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwappingStatusBinding
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.clickAction

class SwappingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = LayoutSwappingStatusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked by the close icon and by the delayed hide after a failure.
     */
    var onClose: () -> Unit = { /* Default implementation does nothing */ }

    init {
        binding.ivClose.clickAction(handler = this::handleCloseClick)
        setBackgroundResource(R.drawable.shape_solid_60_4d4d4d_24dp)
    }

    private final fun handleCloseClick(view: View) {
        onClose?.invoke()
    }

    private final fun invokeOnClose() {
        onClose?.invoke()
    }

    /**
     * Kept as one instance so that cancelHide's removeCallbacks finds the runnable posted by
     * showSwapFailed.
     */
    private final val hideRunnable: Runnable = Runnable { invokeOnClose() }

    fun cancelHide() {
        removeCallbacks(hideRunnable)
    }

    private var swapPending = false // 是否已经进入了"交易 swap 中"的状态

    /**
     * The pending follow-up from showSwapping; showSwapFailed and showSwapSuccess cancel it so it
     * cannot later redraw the swapping state.
     */
    private var finishRunnable: Runnable? = null

    fun showSwapFailed(record: TransferResultBean) {
        removeCallbacks(finishRunnable)
        binding.layoutStatus.visibility = View.VISIBLE
        binding.layoutOrder.visibility = View.GONE
        binding.swapStateIv.stopSpinning()
        binding.swapStateIv.setImageResource(R.drawable.icon_send_failed)
        // Without a relation record a generic failure text is shown; otherwise the formatted text
        // receives "1" when record.isFail is true and "2" when it is not.
        if (record.relationRecord == null) {
            binding.swapStateTv.text = context.getString(R.string.pulse_swap_failed_to_swap)
        } else {
            binding.swapStateTv.text = StringUtil.getFormattedString(
                R.string.pulse_swap_transaction_failed, if (record.isFail) "1" else "2"
            )
        }
        postDelayed(hideRunnable, 3000)
    }

    fun showSwapping(record: TransferResultBean) {
        binding.layoutStatus.visibility = View.VISIBLE
        binding.layoutOrder.visibility = View.GONE
        val rr = record.relationRecord
        if (rr == null) {
            binding.swapStateTv.text = context.getString(R.string.pulse_swap_swapping_dot)
            binding.swapStateIv.setImageResource(R.drawable.icon_swap_refresh)
            binding.swapStateIv.startSpinning()
            // Records that the spinner stage was shown, which the success branch below requires
            // before it shows the interim success.
            swapPending = true
        } else if (record.isSuccess) {
            binding.swapStateIv.stopSpinning()
            // The interim success appears only after the spinner stage. finishSwapDisplay then
            // runs 3 seconds later, clears swapPending and calls showSwapping again, which now
            // falls to the else branch and shows the spinning text with "2".
            if (rr.isPreInit && swapPending) {
                binding.swapStateTv.text = context.getString(R.string.pulse_swap_transaction_swapped_successfully)
                binding.swapStateIv.setImageResource(R.drawable.icon_send_success)
                removeCallbacks(finishRunnable)
                finishRunnable = Runnable { finishSwapDisplay(record) }
                postDelayed(finishRunnable, 3000)
            } else {
                binding.swapStateTv.text = context.getString(R.string.pulse_swap_swapping_txn, "2")
                binding.swapStateIv.setImageResource(R.drawable.icon_swap_refresh)
                binding.swapStateIv.startSpinning()
            }
        } else {
            binding.swapStateTv.text = context.getString(R.string.pulse_swap_swapping_txn, "1")
            binding.swapStateIv.setImageResource(R.drawable.icon_swap_refresh)
            binding.swapStateIv.startSpinning()
        }
    }

    private final fun finishSwapDisplay(record: TransferResultBean) {
        swapPending = false
        showSwapping(record)
    }

    /**
     * Plays a sound, cancels any pending follow-up and replaces the status row with the order row.
     */
    fun showSwapSuccess(record: TransferResultBean) {
        SoundPlayer.instance.play(R.raw.ding)
        removeCallbacks(finishRunnable)
        binding.layoutStatus.visibility = View.GONE
        binding.layoutOrder.visibility = View.VISIBLE
        binding.swapStateIv.stopSpinning()
        // Details come from the relation record when there is one, otherwise from the record
        // itself.
        val displayRecord = record.relationRecord ?: record
        val chainConfig = PulseWalletManager.getChainConfigs()[displayRecord.toToken?.chainNameEnum]
        // When logo is non-null the image comes from TextUtils2.orElse applied to logo and
        // thumbnail, otherwise from thumbnail; the default coin icon shows until it loads.
        Glide.with(this)
            .load(displayRecord.toToken?.logo?.let { TextUtils2.orElse(it, displayRecord.toToken?.thumbnail) } ?: displayRecord.toToken?.thumbnail)
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)
        Glide.with(this)
            .load(chainConfig?.iconUrl)
            .into(binding.ivChain)
        binding.tvReceiveValue.text = StringUtil.getFormattedString(
            R.string.pulse_swap_number_coin_symbol,
            displayRecord.receiverQuantity,
            displayRecord.toToken?.symbol
        )
        binding.tvTips.text = StringUtil.getFormattedString(
            R.string.pulse_swap_coin_in_wallet,
            displayRecord.receiverQuantity,
            displayRecord.toToken?.symbol,
            displayRecord.receiverAddress.maskString(
                6, 4
            ),
            displayRecord.chainDisplayName
        )
    }

    /**
     * Success is checked before failure, and any other record is shown as still swapping.
     */
    fun updateStatus(record: TransferResultBean) {
        if (record.isSwapSuccess) {
            showSwapSuccess(record)
        } else if (record.isSwapFailed) {
            showSwapFailed(record)
        } else {
            showSwapping(record)
        }
    }
}

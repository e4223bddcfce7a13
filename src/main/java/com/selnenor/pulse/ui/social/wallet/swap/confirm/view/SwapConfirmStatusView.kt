/*
 * Shows a swap's progress as one integer status. Status 1 is pending, 2 to 4 are drawn in the
 * status panel, and 0, 5 or any other value hides the view. applyStatus records each status and
 * passes it to showConfirmed or updateStatusView. Those methods post two-second main-looper
 * callbacks that call applyStatus again. The view drops every queued callback when it goes idle or
 * is detached.
 */
package com.selnenor.pulse.ui.social.wallet.swap.confirm.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapConfirmStatusBinding
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import app.util2.DisplayUtils

/**
 * 确认兑换界面的状态展示视图。
 */
class SwapConfirmStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TYPE_PENDING = 1
        const val TYPE_IDLE = 5
    }

    private val binding: LayoutSwapConfirmStatusBinding =
        LayoutSwapConfirmStatusBinding.inflate(LayoutInflater.from(context), this)
    private var status: Int = 0
    private val handler = Handler(Looper.getMainLooper())

    init {
        setPadding(
            DisplayUtils.dpToPx(20f),
            DisplayUtils.dpToPx(50f),
            DisplayUtils.dpToPx(20f),
            0
        )
    }

    fun showPending() {
        applyStatus(TYPE_PENDING)
    }

    fun updateFromRecord(record: TransferResultBean) {
        val relationRecord = record.relationRecord
        applyStatus(
            if (relationRecord?.isPreInit == true) {
                // A failed record takes priority over a successful one; a null relationRecord or
                // isPreInit other than true gives TYPE_IDLE.
                if (record.isFail) 4 else if (record.isSuccess) 3 else 2
            } else TYPE_IDLE
        )
    }

    /**
     * The delayed refresh reads status when it fires, so a status set during the wait is the one
     * drawn.
     */
    fun showConfirmed() {
        binding.ivConfirmed.visibility = VISIBLE
        binding.layoutStatus.visibility = GONE
        // 2秒后隐藏确认成功状态。
        handler.postDelayed({ refreshStatus() }, 2000)
    }

    private fun refreshStatus() {
        val currentStatus = status
        if (currentStatus == TYPE_PENDING || currentStatus == 0 || currentStatus == TYPE_IDLE) {
            applyStatus(TYPE_IDLE)
        } else {
            // Force is needed because status already equals currentStatus. Example: showPending
            // sets 1, a record sets 2 but the panel is skipped, and two seconds later this redraws
            // 2 with oldStatus 2.
            applyStatus(currentStatus, true)
        }
    }

    fun updateStatusView(oldStatus: Int, status: Int, delayedRemoved: Boolean) {
        if (oldStatus == TYPE_PENDING) return
        binding.ivConfirmed.visibility = GONE
        binding.layoutStatus.visibility = VISIBLE

        // Success text needs the exact step from 2 to 3; a forced redraw of 3 sees oldStatus 3 and
        // falls to the spinning branch with "2".
        binding.swapStateTv.text = if (status == 3 && oldStatus == 2) {
            binding.swapStateIv.setImageResource(R.drawable.icon_send_success)
            binding.swapStateIv.stopSpinning()
            context.getString(R.string.pulse_swap_transaction_swapped_successfully)
        } else if (status == 4) {
            binding.swapStateIv.setImageResource(R.drawable.icon_send_failed)
            binding.swapStateIv.stopSpinning()
            context.getString(R.string.pulse_swap_failed_to_swap)
        } else {
            binding.swapStateIv.setImageResource(R.drawable.icon_swap_refresh)
            binding.swapStateIv.startSpinning()
            StringUtil.getFormattedString(R.string.pulse_swap_swapping_txn, if (status == 3) "2" else "1")
        }

        if (delayedRemoved) {
            // Only status 3 is forced; for 4 this call returns at once unless status changed
            // during the wait.
            handler.postDelayed({ applyStatus(status, status == 3) }, 2000)
        }
    }

    fun applyStatus(status: Int, force: Boolean = false) {
        val oldStatus = this.status
        if (status == oldStatus && !force) {
            return
        }

        this.status = status
        visibility = VISIBLE
        when (status) {
            TYPE_PENDING -> showConfirmed()
            2 -> updateStatusView(oldStatus, status, false)
            3 -> {
                if (oldStatus == 2) {
                    // 从 2 变为 3 时延迟后再次刷新状态
                    updateStatusView(oldStatus, status, true)
                } else {
                    updateStatusView(oldStatus, status, false)
                }
            }

            4 -> updateStatusView(oldStatus, status, true)
            else -> {
                // Clearing queued callbacks stops a later refresh from making the hidden view
                // visible again.
                handler.removeCallbacksAndMessages(null)
                visibility = GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }
}

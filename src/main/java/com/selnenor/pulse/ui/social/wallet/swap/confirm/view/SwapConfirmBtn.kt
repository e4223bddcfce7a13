/*
 * Shows the action buttons for a swap confirmation as two side-by-side text views, one per
 * transaction step, and changes their text, weight, colours and click handlers to match the
 * current state. Callers drive it from a quote through showQuoteSteps or from a transaction record
 * through showTransferResult. Both only pick one of the show* state methods. Clicks go out through
 * onConfirm and jumTxnDetails, which the host assigns. Each state method sets a click handler only
 * on the button it makes active.
 */
package com.selnenor.pulse.ui.social.wallet.swap.confirm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapConfirmBtnBinding
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import ext.showIf
import app.wallet.nav.WalletNavigator
import numeric.onClick
import app.swap.confirm.TokenUtils.isSameChain

/**
 * Swap 确认阶段按钮区，根据步骤状态展示对应操作。
 */
class SwapConfirmBtn @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): LinearLayout(context, attrs, defStyleAttr)
{
    /**
     * Called by the active button with (false, 0) for a plain single confirm, (true, 0) to sign
     * the first transaction, and (true, 1) to sign the second. The default does nothing until the
     * host assigns it.
     */
    var onConfirm: (Boolean, Int) -> Unit = { _, _ -> }
    /**
     * Only the fail state wires this callback, on the first button, so the user can open the
     * transaction details.
     */
    var jumTxnDetails: () -> Unit = {}

    /** 使用 ViewBinding 加载当前布局。 */
    private val binding =
        LayoutSwapConfirmBtnBinding.inflate((context.let { LayoutInflater.from(it) }), this)

    init {
        // Horizontal, so the two step buttons share one row.
        orientation = HORIZONTAL
    }

    /** 显示失败状态：第一步按钮用于查看交易详情。 */
    fun showFailState() {
        binding.confirmStep1Tv.also {
            // As in every two-button state here, the step being shown gets weight 2.4 and the
            // other gets 1.0. Here the first button becomes the details link.
            WalletNavigator.applyTextAndWeight(
                it,
                2.4f,
                context.getString(R.string.pulse_swap_check_txn_details),
                true
            )
            WalletNavigator.applyTextAndWeight(
                binding.confirmStep2Tv,
                1.0f,
                context.getString(R.string.pulse_swap_txn2),
                false
            )
            // Background and text colour are set again here because showSwapping or showSignTxn2
            // may have greyed this button.
            it.setBackgroundResource(R.drawable.pulse_common_btn_bg)
            it.setTextColor(context.getColor(R.color.pulse_grey4))
            it.onClick {
                jumTxnDetails.invoke()
            }
        }
    }

    /** 隐藏第二步按钮，仅显示确认交换。 */
    fun showConfirmToSwap() {
        // The second step is hidden for a single transaction. showSignTxn1 is the state that makes
        // it visible again.
        binding.confirmStep2Tv.visibility = View.GONE
        binding.confirmStep1Tv.also {
            WalletNavigator.applyTextAndWeight(
                it,
                1.0f,
                context.getString(R.string.pulse_swap_confirm_to_swap),
                true
            )

            it.onClick {
                onConfirm.invoke(false, 0)
            }
        }
    }

    /** 显示交换进行中的状态。 */
    fun showSwapping() {
        // The first transaction is the one in flight, so "1" is formatted into its text. The
        // button is greyed, and no click handler is set in this state.
        binding.confirmStep1Tv.also {
            WalletNavigator.applyTextAndWeight(
                it,
                2.4f,
                StringUtil.getFormattedString(R.string.pulse_swap_swapping_txn, "1"),
                false
            )
            WalletNavigator.applyTextAndWeight(
                binding.confirmStep2Tv,
                1.0f,
                context.getString(R.string.pulse_swap_txn2),
                false
            )
            it.setBackgroundResource(R.drawable.pulse_grey1_2_btn_bg)
            it.setTextColor(context.getColor(R.color.pulse_text4))
        }
    }

    /** 显示第一笔完成后继续签名第二笔。 */
    fun showSignTxn2() {
        binding.confirmStep2Tv.also {
            WalletNavigator.applyTextAndWeight(
                binding.confirmStep1Tv,
                1.0f,
                context.getString(R.string.pulse_swap_txn1),
                false
            )
            WalletNavigator.applyTextAndWeight(
                it,
                2.4f,
                context.getString(R.string.pulse_swap_confirm_sign_txn2),
                true
            )

            // The second step is now active, so confirming reports step index 1. The first button
            // is greyed as already done.
            it.onClick {
                onConfirm.invoke(true, 1)
            }

            binding.confirmStep1Tv.setBackgroundResource(R.drawable.pulse_grey1_2_btn_bg)
            binding.confirmStep1Tv.setTextColor(context.getColor(R.color.pulse_text4))
        }
    }

    /** 显示第一笔待签名状态。 */
    fun showSignTxn1() {
        // Shown again because showConfirmToSwap may have hidden it earlier.
        binding.confirmStep2Tv.visibility = View.VISIBLE
        binding.confirmStep1Tv.also {
            WalletNavigator.applyTextAndWeight(
                it,
                2.4f,
                context.getString(R.string.pulse_swap_confirm_sign_txn1),
                true
            )
            WalletNavigator.applyTextAndWeight(
                binding.confirmStep2Tv,
                1.0f,
                context.getString(R.string.pulse_swap_txn2),
                false
            )

            it.onClick {
                onConfirm.invoke(true, 0)
            }
        }
    }

    /** 根据报价步骤决定显示普通确认还是双交易签名按钮。 */
    fun showQuoteSteps(currentQuote: SwapQuoteBean?) {
        // Two signed steps are needed only for a non-null quote with more than one step whose from
        // and to tokens are not on the same chain according to isSameChain. For example, a
        // two-step cross-chain quote leads to showSignTxn1. A null quote, a one-step quote or a
        // same-chain multi-step quote leads to showConfirmToSwap.
        val isCross =
            currentQuote != null && currentQuote.steps.size > 1
                && !isSameChain(currentQuote.fromToken, currentQuote.toToken)
        if (isCross) {
            showSignTxn1()
        } else {
            showConfirmToSwap()
        }
    }

    /** 根据交易记录状态展示对应的按钮文案。 */
    fun showTransferResult(record: TransferResultBean) {
        // Visibility is set first, from relationRecord. The three states chosen below do not
        // change visibility, so this result stands.
        binding.confirmStep2Tv.showIf { record.relationRecord != null }
        when {
            // A successful record here means the first transaction is done and the second needs
            // signing. A failed record switches to the details link, and anything else counts as
            // still swapping.
            record.isSuccess -> showSignTxn2()
            record.isFail -> showFailState()
            else -> showSwapping()
        }
    }
}

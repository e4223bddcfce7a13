/*
 * Shows a banner for swaps still in progress: the first order's source and destination token icons
 * and a count message, or nothing when there are no orders. Tapping the banner opens the
 * transaction history with the "SWAPPING" argument. The close icon only hides the banner until
 * showOrders is called again with a non-empty list.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapOrderTipsBinding
import com.selnenor.pulse.ui.social.wallet.TransactionsHistoryActivity
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import ext.orElse
import ext.setForegroundColorForText
import app.ext.toSpannable
import numeric.ViewClickBinder
import app.util2.DisplayUtils

class SwapOrderTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutSwapOrderTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_shape_solid_grey2_2_corner_16dp)
        setVerticalGravity(Gravity.CENTER_VERTICAL)
        setPadding(
            DisplayUtils.dpToPx(16f),
            DisplayUtils.dpToPx(14f),
            DisplayUtils.dpToPx(16f),
            DisplayUtils.dpToPx(14f)
        )
        ViewClickBinder.onClick(binding.ivSwappingClose){
            visibility = View.GONE
        }

        ViewClickBinder.onClick(this) {
            TransactionsHistoryActivity.start(context, "SWAPPING")
        }
    }

    fun showOrders(orders: List<TransferResultBean>?) {
        if (orders.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            // Only the first order's tokens are shown, however many orders are passed.
            val order = orders.first()
            visibility = View.VISIBLE

            // When logo is null the thumbnail is loaded directly; otherwise the logo is combined
            // with the thumbnail through orElse. The destination icon below follows the same rule.
            Glide.with(this)
                .load(order.fromToken?.logo?.let {
                    it orElse order.fromToken?.thumbnail
                } ?: order.fromToken?.thumbnail)
                .into(binding.ivFromChain)

            Glide.with(this)
                .load(order.toToken?.logo?.let {
                    it orElse order.toToken?.thumbnail
                } ?: order.toToken?.thumbnail)
                .into(binding.ivToChain)

            // With 3 orders, the plural string is formatted with 3 and the text "3" is then
            // colored with pulse_text1. A single order uses the singular string formatted with a
            // literal 1, which matches the "1" that gets colored.
            val tipValue = if (orders.size == 1) {
                StringUtil.getFormattedString(
                    R.string.pulse_swap_transactions_swapping_single,
                    1
                )
            } else {
                StringUtil.getFormattedString(
                    R.string.pulse_swap_transactions_swapping_plural,
                    orders.size
                )
            }
            binding.tvSwappingTips.text = tipValue.toSpannable().setForegroundColorForText(
                orders.size.toString(),
                context.getColor(R.color.pulse_text1)
            )
        }
    }
}

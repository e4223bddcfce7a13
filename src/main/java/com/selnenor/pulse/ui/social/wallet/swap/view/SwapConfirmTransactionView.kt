/*
 * Shows one swap step as a card: the source and target token with logos, chain icons, amounts and
 * fiat values, plus a status indicator or an elapsed-time row. bindTransaction fills the title and
 * text color, then calls bindFromItem and bindToItem, which set "--" placeholders for the amounts.
 * bindValues overwrites those placeholders, so it has to run after the item binders, or a later
 * item bind resets the amounts to "--". The status methods and updateExecTime share
 * swapStatusView, each setting its visibility and status code.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.config.ApiConfig
import app.util2.DisplayUtils
import app.util2.TimeUtils
import app.ext.setVisibleIf
import app.wallet.confirm.ConfirmFromAndToValue
import app.wallet.confirm.ConfirmTokenInfo
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapConfirmTransactionBinding
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.util.formatDecimalDown

class SwapConfirmTransactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutSwapConfirmTransactionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val padding = DisplayUtils.dpToPx(12f)
        setPadding(padding, padding, padding, padding)
    }

    fun bindTransaction(fromItem: ConfirmTokenInfo, toItem: ConfirmTokenInfo, titleNum: String?,isLastStep:Boolean) {
        binding.layoutTitle.setVisibleIf { titleNum != null }
        binding.tvTransaction.text = StringUtil.getFormattedString(R.string.pulse_swap_transaction_title,titleNum)
        // The target amount turns green only on the last step; every other step uses the normal
        // text color.
        binding.toValueTv.setTextColor(if(isLastStep) context.getColor(R.color.pulse_green1) else context.getColor(R.color.pulse_text1))
        bindFromItem(fromItem)
        bindToItem(toItem)
    }

    fun bindFromItem(fromItem: ConfirmTokenInfo) {
        // An empty logo falls back to an asset URL built from the symbol, and the default coin
        // icon is shown while it loads.
        Glide.with(context)
            .load(fromItem.logo.ifEmpty { ApiConfig.getAssetUrl(fromItem.symbol)})
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.fromCoinIv)

        // The chain icon is looked up by chainNameEnum; when the config map has no entry for it,
        // Glide is given a null model.
        Glide.with(context)
            .load(PulseWalletManager.getChainConfigs()[fromItem.chainNameEnum]?.iconUrl)
            .into(binding.ivSwapChainFrom)

        binding.fromSymbolTv.text = fromItem.name
        // Amounts stay as "--" until bindValues supplies real numbers.
        binding.fromValueTv.text = "-- ${fromItem.symbol}"
        binding.fromFiatValueTv.text = "--"
    }

    fun bindToItem(toItem: ConfirmTokenInfo) {
        Glide.with(context)
            .load(toItem.logo.ifEmpty { ApiConfig.getAssetUrl(toItem.symbol) })
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.toCoinIv)

        Glide.with(context)
            .load(PulseWalletManager.getChainConfigs()[toItem.chainNameEnum]?.iconUrl)
            .into(binding.ivSwapChainTo)

        binding.toSymbolTv.text = toItem.name
        binding.toValueTv.text = "-- ${toItem.symbol}"
        binding.toFiatValueTv.text = "--"
    }

    fun bindValues(value: ConfirmFromAndToValue) {
        // The source amount gets a leading minus and 6 decimal places, while its fiat value gets 2
        // places and fromSign as the second argument.
        binding.fromValueTv.text =
            "-${value.fromValue.formatDecimalDown(6)} ${value.fromSymbol}"
        binding.fromFiatValueTv.text =
            value.fromVsAmount.formatDecimalDown(2, value.fromSign)

        // The target side mirrors the source side but with a leading plus, e.g. "+1.5 ETH" when
        // toValue formats to 1.5.
        binding.toValueTv.text =
            "+${value.toValue.formatDecimalDown(6)} ${value.toSymbol}"
        binding.toFiatValueTv.text =
            value.toVsAmount.formatDecimalDown(2, value.toSign)
    }


    fun showSwapStatus(isPartialFail: Boolean) {
        binding.swapStatusView.visibility = View.VISIBLE
        // Passes status 6 when the swap partly failed and 5 otherwise.
        binding.swapStatusView.setStatus(if (isPartialFail) 6 else 5)
    }

    fun hideSwapStatus() {
        binding.swapStatusView.visibility = View.GONE
        // Hiding also resets the status to 0, so a later show starts from a known state.
        binding.swapStatusView.setStatus(0)
    }

    fun showSwapStatusOne() {
        binding.swapStatusView.visibility = View.VISIBLE
        binding.swapStatusView.setStatus(1)
    }

    fun showSwapStatusTwo() {
        binding.swapStatusView.visibility = View.VISIBLE
        binding.swapStatusView.setStatus(2)
    }

    fun showSwapStatusThree() {
        binding.swapStatusView.visibility = View.VISIBLE
        binding.swapStatusView.setStatus(3)
    }

    fun showSwapStatusFour() {
        binding.swapStatusView.visibility = View.VISIBLE
        binding.swapStatusView.setStatus(4)
    }

    fun updateExecTime(isVisible: Boolean, execDuration: Long) {
        // The status view and the time row are mutually exclusive: showing the time hides the
        // status, and hiding the time brings the status back.
        if (isVisible) {
            binding.swapStatusView.visibility = View.GONE
            // execDuration is multiplied by 1000 before formatting, so 90 becomes 90000.
            binding.timeTv.text = TimeUtils.formatSpan(execDuration * 1000)
            binding.layoutTime.visibility = View.VISIBLE
        } else {
            binding.swapStatusView.visibility = View.VISIBLE
            binding.layoutTime.visibility = View.GONE
        }
    }

}

/*
 * Shows a dialog that sums up one completed swap: a title with the pay and receive token rows,
 * then a routes block for cross-chain swaps or a single provider block otherwise, followed by the
 * masked wallet address, the transaction id, the network fee and the time. Token names, amounts,
 * fiat values and icons come from castSwap. Decimals, providers, gas costs, the hash and the time
 * come from transferResult, and the receive side reads its last step. The history link opens the
 * detail screen and closes the dialog.
 */
package app.wallet.swap

import app.wallet.model.amountToDecimal
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import click.onClick
import app.ext.copyToClipboard
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.DialogCastSwapDetailBinding
import com.selnenor.pulse.ui.social.group.cast.bean.CastSwapAutoBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemRouteView
import app.ui.dialog.BaseViewBindingDialog
import app.util.AmountFormat
import formatting.formatDecimalUp
import formatting.formatRounded
import app.util.maskString
import time.formatDate

class CastSwapDetailDialog(
    context: Context,
    val transferResult: TransferResultBean,
    val castSwap: CastSwapAutoBean,
) : BaseViewBindingDialog<DialogCastSwapDetailBinding>(context) {

    override fun createBinding(): DialogCastSwapDetailBinding {
        return DialogCastSwapDetailBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only a bizType of exactly "CROSS_SWAP" selects routes; any other value, null included,
     * selects the provider block. Each of the two bind methods hides the other layout, so only one
     * of them ends up visible.
     */
    override fun bindViews(view: View) {
        bindSwapTitle()
        if (transferResult.bizType == "CROSS_SWAP") {
            bindRoutes()
        } else {
            bindProvider()
        }
        bindAddress()
        bindTransactionId()
        bindNetworkFee()
        bindTransactionTime()
        // The full transferResult, not just its last step, is passed to the detail screen.
        binding.seeHistoryTv.onClick {
            NorteVexDetailActivity.start(context, transferResult)
            dismiss()
        }
    }

    fun bindAddress() {
        binding.tvAddress.text = castSwap.walletAddress.maskString()
        binding.ivAddressCopy.onClick {
            castSwap.walletAddress.copyToClipboard(context)
        }
    }

    /**
     * Rounding precision comes from result.fromToken.decimals. If that value is missing or not
     * numeric, it falls back to 18.
     */
    fun bindFromToken(result: TransferResultBean) {
        binding.tvFromTokenSymbol.text = castSwap.payToken.name
        // 法币价值
        binding.fromFiatValueTv.text = AmountFormat.formatAmount(castSwap.payToken.usdAmount)
        // 币的数量
        binding.fromCoinValueTv.text = "-%s %s".format(
            castSwap.payToken.amount.formatRounded(
                result.fromToken?.decimals?.toIntOrNull() ?: 18
            ), castSwap.payToken.symbol
        )
        GlideImageLoader.load2(context, binding.ivSwapFrom, castSwap.payToken.icon)
        GlideImageLoader.loadWithOptions(
            binding.ivSwapChainFrom,
            PulseWalletManager.getChainIconUrl(castSwap.payToken.chain.chainNameEnum)
        )
    }

    /**
     * For example, a first gas cost with quantity "0.0021" passes the greater-than-zero check and
     * is rounded to six places, then followed by its symbol and the fiat value in parentheses. A
     * quantity of "0" or "abc", or an empty gasCosts list, falls through to "-- " plus the symbol,
     * which leaves just "-- " when no gas entry exists.
     */
    fun bindNetworkFee() = binding.run {
        tvNetworkFee.text = transferResult.swapCost?.gasCosts?.firstOrNull()
            ?.takeIf { (it.quantity?.toDoubleOrNull() ?: 0.0) > 0.0 }
            ?.let {
                val formattedPrice =
                    it.quantity?.toDoubleOrNull()?.formatRounded(6).orEmpty()
                val symbol = it.token?.symbol.orEmpty()
                // A missing vsAmount yields empty text, so the parentheses still show but hold
                // nothing.
                val fiat = it.vsAmount?.amountToDecimal()
                    ?.formatDecimalUp(2, it.vsAmount?.sign.orEmpty()).orEmpty()
                "$formattedPrice $symbol($fiat)"
            } ?: "-- ${transferResult.swapCost?.gasCosts?.firstOrNull()?.token?.symbol.orEmpty()}"
    }

    fun bindProvider() = binding.run {
        layoutRoutes.visibility = View.GONE
        layoutProvider.visibility = View.VISIBLE
        // With no provider, the name and icon views keep whatever the layout inflated with.
        transferResult.swapProvider?.let {
            tvProvider.text = it.name
            Glide.with(context).load(it.iconUrl).into(binding.ivProvider)
        }
    }

    fun bindRoutes() = binding.run {
        layoutProvider.visibility = View.GONE
        layoutRoutes.visibility = View.VISIBLE
        // The comparison with != uses equals. A last step that is equal in value to transferResult
        // therefore also collapses the routes to a single item.
        val lastStep = transferResult.getLastStep()
        // A second route item is shown only when the last step differs from the first one
        layoutRoutes.bindItems(
            SwapItemRouteView.Item(
                transferResult.swapProvider?.name,
                transferResult.swapProvider?.iconUrl
            ),
            if (lastStep != transferResult)
                SwapItemRouteView.Item(
                    lastStep.swapProvider?.name, lastStep.swapProvider?.iconUrl
                ) else null
        )
    }

    fun bindSwapTitle() = binding.run {
        tvSwapTitle.text =
            if (transferResult.bizType == "CROSS_SWAP") {
                context.getString(R.string.pulse_swap_cross_chain_swapped)
            } else {
                context.getString(R.string.pulse_swap_swapped)
            }
        bindFromToken(transferResult)
        // The receive row takes its decimals from the last step rather than from the first.
        bindToToken(transferResult.getLastStep())
    }

    /**
     * Missing or non-numeric decimals fall back to 6 here, not to the 18 used on the pay side.
     */
    fun bindToToken(result: TransferResultBean) {
        binding.tvToTokenSymbol.text = castSwap.receiveToken.name
        binding.toCoinValueTv.text =
            "+%s %s".format(
                castSwap.receiveToken.amount.formatRounded(
                    result.toToken?.decimals?.toIntOrNull() ?: 6
                ), castSwap.receiveToken.symbol
            )
        binding.toFiatValueTv.text =
            AmountFormat.formatAmount(castSwap.receiveToken.usdAmount)
        GlideImageLoader.load2(context, binding.ivSwapTo, castSwap.receiveToken.icon)
        GlideImageLoader.loadWithOptions(
            binding.ivSwapChainTo,
            PulseWalletManager.getChainIconUrl(castSwap.receiveToken.chain.chainNameEnum)
        )
    }

    fun bindTransactionId() {
        // With a null hash the text shows "--" and the copy button does nothing.
        binding.tvTransactionId.text = transferResult.txHashId?.maskString() ?: "--"
        binding.ivTransactionIdCopy.onClick {
            transferResult.txHashId?.copyToClipboard(context)
        }
    }

    fun bindTransactionTime() {
        binding.tvTransactionTime.text = transferResult.bizTime.formatDate(pattern = "yyyy-MM-dd HH:mm:ss")
    }
}

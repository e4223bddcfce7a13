/*
 * Fills one token row of the swap list from a BalanceItem: icons, symbol and name, balance, masked
 * address and market figures. Risky tokens show the risk tag in place of the balance. The row
 * switches between two layouts depending on whether the masked token address is empty, and the
 * copy button copies the full address.
 */
package app.wallet.dialog

import android.view.View
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.AdapterSwapItemTokenBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.ext.TextUtils2
import numeric.hide
import numeric.setClick
import numeric.setVisible
import numeric.show
import app.util.NumberFormatter

object SwapTokenItemBinder {

fun bind(itemBinding: AdapterSwapItemTokenBinding, data: BalanceItem) {
    val marketInfo = data.marketInfo
    // Risk tag and balance are exclusive: a risky token shows the tag and hides the balance.
    itemBinding.tvTokenRisk.setVisible(marketInfo.risk)
    itemBinding.tvCoinSum.text =
        NumberFormatter.formatDecimalDown(data.quantity, 8)
    itemBinding.tvCoinSum.setVisible(marketInfo.risk.not())
    itemBinding.tvCoinName.text = data.symbol
    itemBinding.tvCoinNetwork.text = data.name
    GlideImageLoader.load2(
        itemBinding.ivSymbol.context,
        itemBinding.ivSymbol,
        data.iconUrl,
        R.drawable.icon_coin_default
    )
    // Chain icon is looked up by chainNameEnum, with the default coin drawable passed as fallback.
    GlideImageLoader.loadWithOptions(
        itemBinding.ivChain,
        PulseWalletManager.getChainConfigs()[data.chainNameEnum]?.iconUrl,
        R.drawable.icon_coin_default
    )
    val address = NumberFormatter.maskAddress(data.tokenAddress)
    // Without a token address only the network name is shown, with nothing to copy.
    if (address.isEmpty()) {
        // Both branches set every toggled view, so the row never depends on what this binding
        // showed before.
        itemBinding.tvCoinNetwork.hide()
        itemBinding.tvAddress.hide()
        itemBinding.ivCopy.hide()
        itemBinding.tvCoinNetwork2.show()
        itemBinding.tvCoinNetwork2.text = data.name
    } else {
        itemBinding.tvCoinNetwork.show()
        itemBinding.tvAddress.show()
        itemBinding.ivCopy.show()
        itemBinding.tvCoinNetwork2.hide()
        itemBinding.tvAddress.text = address
        itemBinding.ivCopy.setClick { copyTokenAddress(data, itemBinding, it) }
    }
    // Volume and market cap use rounded formatting.
    itemBinding.tvVolumeDay.text = NumberFormatter.formatRounded(marketInfo.totalVolume)
    itemBinding.tvMarketCap.text = NumberFormatter.formatRounded(marketInfo.marketCap)
}

private fun copyTokenAddress(
    data: BalanceItem,
    binding: AdapterSwapItemTokenBinding,
    v: View
) {
    // Copies the unmasked tokenAddress, not the masked text shown in tvAddress.
    TextUtils2.copyToClipboard(data.tokenAddress, binding.ivCopy.context)
}
}

/*
 * Fills one route sub-step row from a RouteLevelTwoItem's data. It shows the tool icon, the from
 * and to token logos with their chain icons, and the amount and symbol for each side. Any other
 * model returns early and leaves the row as it was.
 */
package app.swap.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewSwapRouteStepTwoBinding
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import delegate.ViewBindingDelegate
import numeric.NumberUtils

/**
 * A sub-step under a route step (RouteLevelTwoItem, view type 1): the tool used, and the tokens and
 * amounts going in and out with their chains.
 */
class ListItem : ViewBindingDelegate() {

    override fun viewType() = 1

    override fun onCreateViewBinding(parent: ViewGroup): ViewSwapRouteStepTwoBinding {
        return ViewSwapRouteStepTwoBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindHolder(binding: ViewBinding, o: Any?) {
        val item = o as? RouteLevelTwoItem ?: return
        val bean = item.data
        // This cast relies on the binding having been made by onCreateViewBinding above, which
        // always builds this type.
        binding as ViewSwapRouteStepTwoBinding
        Glide.with(binding.root).load(bean.includeToolDetail.iconUrl)
            .placeholder(R.drawable.icon_coin_default).into(binding.ivRoute)
        Glide.with(binding.root).load(bean.fromToken.logo)
            .placeholder(R.drawable.icon_coin_default).into(binding.ivFromToken)
        Glide.with(binding.root).load(bean.toToken.logo)
            .placeholder(R.drawable.icon_coin_default).into(binding.ivToToken)
        Glide.with(binding.root).load(PulseWalletManager.getChainIconUrl(bean.fromToken.chainNameEnum))
            .into(binding.ivFromChain)
        Glide.with(binding.root).load(PulseWalletManager.getChainIconUrl(bean.toToken.chainNameEnum))
            .into(binding.ivToChain)
        // toPlainString keeps the decimal out of exponent form, so 1E-7 prints as 0.0000001,
        // before zeros are stripped and the symbol is appended. The to-amount below is built the
        // same way.
        binding.tvFromAmount.text = "${NumberUtils.stripZeros(NumberUtils.toDecimal(bean.fromAmount).toPlainString())} ${bean.fromToken.symbol}"
        binding.tvToAmount.text = "${NumberUtils.stripZeros(NumberUtils.toDecimal(bean.toAmount).toPlainString())} ${bean.toToken.symbol}"
    }
}

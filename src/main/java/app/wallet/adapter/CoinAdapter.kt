/*
 * Shows each wallet balance entry as a coin row with its coin icon, chain icon, name, quantity
 * with symbol, fiat value and signed price change. convert passes every row to bindItem. bindItem
 * attaches a data-binding object to the existing item view and fills most views through it. The
 * change text and its colour go through the holder directly instead. Taps are passed to the
 * optional listener with the holder's position at click time and the bound item.
 */
package app.wallet.adapter

import androidx.databinding.DataBindingUtil
import app.config.ApiConfig
import app.image.loadResized
import app.util.formatCoinQuantity
import app.util.formatDecimalDown
import app.util.formatSignedAmount
import app.wallet.listener.OnCoinItemClickListener
import app.wallet.model.amountToDecimal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterItemPulseWalletCoinBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import numeric.setThrottleClickListener

class CoinAdapter :
    BaseQuickAdapter<BalanceItem, BaseViewHolder>(R.layout.adapter_item_pulse_wallet_coin) {
    var listener: OnCoinItemClickListener? = null

    /**
     * The binding may be null. In that case every binding-based step is skipped, but the change
     * text and colour below are still set through the holder.
     */
    fun bindItem(holder: BaseViewHolder, data: BalanceItem) {
        val coinIconSize = 40f
        val chainIconSize = 18f
        val binding: AdapterItemPulseWalletCoinBinding? =
            DataBindingUtil.bind(holder.itemView)
        // With no icon URL of its own, the item falls back to an asset URL built from its symbol.
        // Both branches load a 40dp square with the same default drawable.
        if (data.iconUrl.isEmpty()) {
            binding?.ivCoinIcon?.loadResized(
                ApiConfig.getAssetUrl(data.symbol),
                coinIconSize.dpToPx(),
                coinIconSize.dpToPx(),
                R.drawable.icon_coin_default
            )
        } else {
            binding?.ivCoinIcon?.loadResized(
                data.iconUrl,
                coinIconSize.dpToPx(),
                coinIconSize.dpToPx(),
                R.drawable.icon_coin_default
            )
        }

        if (binding != null) {
            // The chain icon is looked up by the item's chain enum. A chain with no config, or a
            // config with no icon URL, passes an empty string to loadResized.
            binding.ivChainIcon.loadResized(
                PulseWalletManager.getChainConfigs()[data.chainNameEnum]?.iconUrl.orEmpty(),
                chainIconSize.dpToPx(),
                chainIconSize.dpToPx(),
                R.drawable.icon_coin_default
            )
        }

        if (binding != null) {
            binding.tvCoinName.text = data.name
        }

        if (binding != null) {
            binding.tvCoinNum.text = String.format(
                "%s %s",
                data.quantity.formatCoinQuantity(),
                data.symbol
            )
        }


        // Takes the first fiat amount whose currency matches the current fiat setting. A null list
        // is treated as empty, so it gives no match.
        val fiatData =
            data.vsAmounts.orEmpty().firstOrNull { it.currency == PulseSettingManager.getFiatCurrency() }
        // With no match, the value reads as the currency sign followed by "0.00" and the change is
        // 0.0. Otherwise the value is the fiat amount formatted by formatDecimalDown(2), with no
        // sign added here, and the change is the item's priceChangeAmount.
        val change = if (fiatData == null) {
            if (binding != null) {
                binding.tvCoinValue.text = PulseSettingManager.getCurrencySign() + "0.00"
            }
            0.0
        } else {
            if (binding != null) {
                binding.tvCoinValue.text =
                    fiatData.amountToDecimal()
                        .formatDecimalDown(2)
            }
            fiatData.priceChangeAmount
        }
        holder.setText(R.id.tv_coin_change, formatSignedAmount(change))

        // Zero counts as non-negative, so a missing fiat entry or a flat price shows in green.
        if (change >= 0.0) {
            holder.setTextColor(R.id.tv_coin_change, ColorUtils.getColor(R.color.pulse_green1))
        } else {
            holder.setTextColor(R.id.tv_coin_change, ColorUtils.getColor(R.color.pulse_red))
        }

        if (binding != null) {
            // The position is read when the tap happens, not at bind time, so it reflects any
            // moves since binding.
            binding.root.setThrottleClickListener {
                listener?.onItemClick(holder.absoluteAdapterPosition, data)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        bindItem(holder, item)
    }
}

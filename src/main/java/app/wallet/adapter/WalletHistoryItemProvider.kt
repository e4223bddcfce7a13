/*
 * Binds one transfer row of the wallet history. Glide loads the chain and token icons. The type,
 * amount and counterparty text are chosen by bizType, and the status text and colour by status. A
 * date is shown only when the row starts a new day. convert casts every item to
 * TransferResultBean, and bindTransfer is open, so subclasses can change how a row is bound while
 * reusing the helper methods.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.config.ApiConfig
import app.util.formatStringTrimmed
import app.util.maskString
import app.util2.TimeUtils
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterItemWalletHistoryItemBinding
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.hide
import numeric.show

open class WalletHistoryItemProvider : TypedItemDelegate() {

    /**
     * Fallback text for unknown types and statuses. It is read from context the first time it is
     * used.
     */
    val defaultPlace by lazy { context.getString(R.string.default_place_txt) }

    override fun getItemViewType(): Int = 0

    override fun getLayoutId(): Int =
        R.layout.adapter_item_wallet_history_item

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return AdapterItemWalletHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        // Any item that is not a TransferResultBean throws ClassCastException here.
        bindTransfer(holder, item as TransferResultBean)
    }

    fun shortenAddress(address: String): String = address.maskString(4, 4)

    /**
     * A null name is looked up as an empty string. The result is empty when no chain config or
     * icon URL is found.
     */
    fun chainIconUrl(name: String?): String {
        return PulseWalletManager.getChainConfigByName(name ?: "")?.iconUrl ?: ""
    }

    /**
     * Icon lookup order: first the icon of a supported vs-currency with the same code, then the
     * asset URL from ApiConfig, then an empty string.
     */
    fun currencyIconUrl(currency: String?): String {
        val vsCurrency = PulseWalletManager.getSupportedVsCurrencies().find { it.currency == currency }
        return vsCurrency?.iconUrl ?: ApiConfig.getAssetUrl(currency) ?: ""
    }

    open fun bindTransfer(holder: BaseViewHolder2, data: TransferResultBean) {
        // If the holder carries a different binding type, nothing in the row is bound.
        val binding = holder.binding as? AdapterItemWalletHistoryItemBinding ?: return

        Glide.with(binding.ivChain)
            .load(chainIconUrl(data.chainName))
            .placeholder(R.drawable.icon_coin_place)
            .into(binding.ivChain)

        Glide.with(binding.ivSymbol)
            .load(data.symbolIconUrl.takeIf { it.isNotEmpty() } ?: currencyIconUrl(data.symbol))
            .placeholder(R.drawable.icon_coin_default)
            .error(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)

        bindDetails(binding, data)
        bindStatus(binding.tvStatus, data)
        bindDate(binding.tvDate, data)
    }

    /**
     * RECEIVE shows "+", the receiver quantity and the sender's address, and turns green only on
     * SUCCESS. SEND shows the initiator quantity without a sign and the receiver's address. Any
     * other bizType, SWAP included, shows the fallback text for the amount and the address.
     */
    fun bindDetails(binding: AdapterItemWalletHistoryItemBinding, bean: TransferResultBean) {
        when {
            bean.bizType == "RECEIVE" -> {
                binding.tvType.text = context.getString(R.string.shareRrrrreceived)
                binding.tvValue.setTextColor(
                    if (bean.status == "SUCCESS") context.getColor(R.color.pulse_green1)
                    else context.getColor(R.color.pulse_text1)
                )
                binding.tvValue.text = String.format("+%s %s", bean.receiverQuantity?.formatStringTrimmed(), bean.symbol)
                binding.tvAddress.text = String.format("%s %s", context.getString(R.string.convertHistoryFrom), shortenAddress(bean.initiatorAddress))
            }
            bean.bizType == "SEND" -> {
                binding.tvType.text = context.getString(R.string.pulse_wallet_sent)
                binding.tvValue.setTextColor(context.getColor(R.color.pulse_text1))
                binding.tvValue.text = String.format("%s %s", bean.initiatorQuantity?.formatStringTrimmed(), bean.symbol)
                binding.tvAddress.text = String.format("%s %s", context.getString(R.string.convertHistoryTo), shortenAddress(bean.receiverAddress))
            }
            else -> {
                binding.tvType.text = context.getString(R.string.default_place_txt)
                binding.tvValue.setTextColor(context.getColor(R.color.pulse_text1))
                binding.tvValue.text = String.format("%s %s", defaultPlace, bean.symbol)
                binding.tvAddress.text = defaultPlace
            }
        }
    }

    fun bindStatus(tvStatus: TextView, data: TransferResultBean) {
        // Only INIT looks at bizType. SWAP shows green swapping text, SEND shows purple sending
        // text, and anything else shows purple order text followed by "...". Unknown statuses show
        // the fallback text.
        when (data.status) {
            "SUCCESS" -> {
                tvStatus.text = context.getString(R.string.depositSuccess)
                tvStatus.setTextColor(context.getColor(R.color.pulse_text2))
            }
            "FAIL" -> {
                tvStatus.text = context.getString(R.string.pulse_wallet_failed)
                tvStatus.setTextColor(context.getColor(R.color.pulse_red))
            }
            "INIT" -> {
                val statusStr = when (data.bizType) {
                    "SWAP" -> {
                        tvStatus.setTextColor(context.getColor(R.color.pulse_green1))
                        context.getString(R.string.pulse_swap_swapping)
                    }
                    "SEND" -> {
                        tvStatus.setTextColor(context.getColor(R.color.pulse_purple1))
                        context.getString(R.string.pulse_wallet_sending)
                    }
                    else -> {
                        tvStatus.setTextColor(context.getColor(R.color.pulse_purple1))
                        context.getString(R.string.buycrypto_OrderHistoryPro) + "..."
                    }
                }
                tvStatus.text = statusStr
            }
            else -> {
                tvStatus.text = defaultPlace
                tvStatus.setTextColor(context.getColor(R.color.pulse_text2))
            }
        }
    }

    fun bindDate(tvDate: TextView, data: TransferResultBean) {
        // Rows on the same day as the previous item hide their date, so the date acts as a day
        // header. Otherwise the date is shown as day/month/four-digit year.
        if (TimeUtils.isSameDay(data.previousTime, data.bizTime)) {
            tvDate.hide()
        } else {
            tvDate.show()
            tvDate.text = TimeUtils.formatDate(data.bizTime, "dd/MM/yyyy")
        }
    }
}

/*
 * Binds a cross-chain swap row for view type 2 into the same swap layout as the compact row. It
 * differs in where it finds the destination token and in how it reports unfinished swaps. The pay
 * token is always the record's own fromToken. The receive token comes from relationRecord when one
 * is attached. Success, failure, partial failure and in-progress each get their own status text
 * and colour, and the chain labels show one or two chains depending on whether the two chain names
 * differ.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterItemWalletHistorySwapItemBinding
import com.selnenor.pulse.ui.social.wallet.bean.CoinSymbolConfig
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import app.ext.orElse
import app.util.formatFixedSigned
import app.wallet.model.getDisplayChainName

internal class NorteVexItem : WalletHistoryItemProvider() {

    fun TransferResultBean.fromTokenOf(): CoinSymbolConfig? = fromToken

    fun TransferResultBean.toTokenOf(): CoinSymbolConfig? {
        // relationRecord wins whenever it is non-null, even if its toToken is null; the result is
        // then null rather than this record's toToken.
        return if (this.relationRecord != null) this.relationRecord?.toToken else this.toToken
    }

    override fun getLayoutId(): Int = R.layout.adapter_item_wallet_history_swap_item

    override fun getItemViewType(): Int = 2

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return AdapterItemWalletHistorySwapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val bean = item as TransferResultBean
        bindTransfer(holder, bean)
    }

    override fun bindTransfer(holder: BaseViewHolder2, data: TransferResultBean) {
        val binding: AdapterItemWalletHistorySwapItemBinding =
            holder.binding as? AdapterItemWalletHistorySwapItemBinding ?: return

        val fromToken = data.fromTokenOf()
        val toToken = data.toTokenOf()
        // The pay icon's logo and thumbnail both come from data.fromToken, while the receive icon
        // uses toTokenOf for both, so it can show the related record's token.
        Glide.with(context).load(data.fromToken?.logo.orElse(fromToken?.thumbnail))
            .placeholder(R.drawable.icon_coin_place).into(binding.ivPay)
        Glide.with(context).load(data.toTokenOf()?.logo.orElse(toToken?.thumbnail))
            .placeholder(R.drawable.icon_coin_place).into(binding.ivReceive)

        // The cross-chain label is written on every bind, including rows whose source and
        // destination chain names match.
        binding.tvLabel.text = context.getString(R.string.pulse_swap_cross_chain_swap)

        // Amounts use the same parsing and "-" / "--" fallbacks as the compact row, but the
        // symbols come from fromTokenOf and toTokenOf, so the received symbol may belong to the
        // related record.
        if (data.isSwapSuccess) {
            val payQuantity = data.initiatorQuantity?.toDoubleOrNull()?.let {
                formatFixedSigned(it, 6)
            } ?: "-"
            binding.tvStatus.text = "-$payQuantity ${fromToken?.symbol ?: ""}"
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text2))
            val receiveQuantity = data.receiverQuantity?.toDoubleOrNull()?.let {
                formatFixedSigned(it, 6)
            } ?: "--"
            binding.tvValue.text = "+$receiveQuantity ${toToken?.symbol ?: ""}"
        } else {
            // Failure is checked first and partial failure only inside it, so a swap must also
            // report isSwapFailed to get the partial text; anything neither successful nor failed
            // shows the swapping text in green.
            if (data.isSwapFailed) {
                binding.tvStatus.text = if (data.isSwapPartialFailed) {
                    StringUtil.getFormattedString(R.string.pulse_swap_partial_failed)
                } else {
                    StringUtil.getFormattedString(R.string.pulse_wallet_failed)
                }
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_red))
            } else {
                binding.tvStatus.setTextColor(context.getColor(R.color.pulse_green1))
                binding.tvStatus.text = context.getString(R.string.pulse_swap_swapping_dot)
            }
            binding.tvValue.text = "-- ${toToken?.symbol ?: ""}"
        }
        binding.tvValue.setTextColor(
            if (data.isSwapSuccess) {
                context.getColor(R.color.pulse_green1)
            } else {
                context.getColor(R.color.pulse_text1)
            })

        // Chains are compared on data.fromToken and data.toToken, not on toTokenOf, so a related
        // record's chain never affects this check. Two null tokens compare equal and show a single
        // empty label. Visibility is set in both branches because the row views are recycled.
        if (data.fromToken?.chainName != data.toToken?.chainName) {
            binding.ivChainArrow.isVisible = true
            binding.tvChain2.isVisible = true
            binding.tvChain.text = data.fromToken?.getDisplayChainName() ?: ""
            binding.tvChain2.text = data.toToken?.getDisplayChainName() ?: ""
        } else {
            binding.ivChainArrow.isVisible = false
            binding.tvChain2.isVisible = false
            binding.tvChain.text =  data.fromToken?.getDisplayChainName() ?: ""
        }
        bindDate(binding.tvDate, data)
    }
}

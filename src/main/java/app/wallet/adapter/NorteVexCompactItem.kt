/*
 * Binds one wallet-history swap row for view type 1. It loads both token icons, writes the paid
 * and received amounts or a status for unfinished swaps, and labels only the source chain. convert
 * sends each list item into bindTransfer, which reads every field from one TransferResultBean.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.AdapterItemWalletHistorySwapItemBinding
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import app.ext.orElse
import app.util.formatFixedSigned
import app.wallet.model.getDisplayChainName

internal class NorteVexCompactItem : WalletHistoryItemProvider() {

    override fun getLayoutId(): Int = R.layout.adapter_item_wallet_history_swap_item

    override fun getItemViewType(): Int = 1

    override fun createViewBinding(parent: ViewGroup): ViewBinding =
        AdapterItemWalletHistorySwapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        // The unchecked cast throws ClassCastException if a row of this view type is given
        // anything other than a TransferResultBean.
        bindTransfer(holder, item as TransferResultBean)
    }

    override fun bindTransfer(holder: BaseViewHolder2, data: TransferResultBean) {
        val binding: AdapterItemWalletHistorySwapItemBinding =
            holder.binding as? AdapterItemWalletHistorySwapItemBinding ?: return
        val ctx = binding.ivPay.context

        GlideImageLoader.load2(
            ctx, binding.ivPay,
            data.fromToken?.logo.orElse(data.fromToken?.thumbnail),
            R.drawable.icon_coin_place,
        )
        GlideImageLoader.load2(
            binding.ivReceive.context, binding.ivReceive,
            data.toToken?.logo.orElse(data.toToken?.thumbnail),
            R.drawable.icon_coin_place,
        )
        // Only the exact, case-sensitive string SUCCESS counts as success; any other status,
        // including null, goes through bindStatus and shows no received amount.
        val isSuccess = data.status == "SUCCESS"
        if (isSuccess) {
            // A missing or non-numeric initiatorQuantity yields "-", so with the literal minus
            // prefix the text reads "-- " followed by the symbol.
            val payQuantity = data.initiatorQuantity?.toDoubleOrNull()?.let {
                formatFixedSigned(it, 6)
            } ?: "-"
            binding.tvStatus.text = "-$payQuantity ${data.fromToken?.symbol ?: ""}"
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text2))
            // The received side falls back to "--", giving "+-- " plus the symbol; a null toToken
            // leaves a trailing space after the amount.
            val receiveQuantity = data.receiverQuantity?.toDoubleOrNull()?.let {
                formatFixedSigned(it, 6)
            } ?: "--"
            binding.tvValue.text = "+$receiveQuantity ${data.toToken?.symbol ?: ""}"
        } else {
            bindStatus(binding.tvStatus, data)
            binding.tvValue.text = "-- ${data.toToken?.symbol ?: ""}"
        }
        // The colour is set for both outcomes because a recycled view may still carry the colour
        // of a row with the other status.
        binding.tvValue.setTextColor(
            if (data.status == "SUCCESS") context.getColor(R.color.pulse_green1)
            else context.getColor(R.color.pulse_text1)
        )
        // This layout is shared with NorteVexItem, but here only the source chain is shown,
        // even for a cross-chain swap. The arrow and second chain label are hidden on every bind.
        binding.ivChainArrow.visibility = View.GONE
        binding.tvChain2.visibility = View.GONE
        binding.tvChain.text = data.fromToken?.getDisplayChainName() ?: ""

        bindDate(binding.tvDate, data)
    }
}

/*
 * Renders one transfer record in the wallet history list as an item provider with view type 4.
 * convert casts the list item to TransferResultBean, so any other item type fails there.
 * bindTransfer then fills the title, signed amount, fiat value or status label, time and date.
 * subBizType decides the direction and status decides which of fiat value or status label is
 * shown. Tapping the row opens the transfer history screen through ARouter with the bean as a
 * parcelable.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.viewbinding.ViewBinding
import app.util.formatFixedSigned
import app.util.formatDecimalDown
import app.util.formatDecimalUp
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterItemWalletHistoryChatTransferItemBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import numeric.decimal
import ui.helper.formatTime
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import app.ext.setVisibleIf

class TransferHistoryAdapter : WalletHistoryItemProvider() {
    override fun getLayoutId(): Int =
        R.layout.adapter_item_wallet_history_chat_transfer_item
    override fun getItemViewType(): Int =
            4

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return AdapterItemWalletHistoryChatTransferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val transBean = item as TransferResultBean
        bindTransfer(holder, transBean)
    }

    override fun bindTransfer(holder: BaseViewHolder2, data: TransferResultBean) {
        // If the holder's binding belongs to another layout, nothing is bound.
        val binding = holder.binding as? AdapterItemWalletHistoryChatTransferItemBinding ?: return
        // Holds the fiat amount for the side matching the direction. It stays null for unknown
        // types, so a successful record of that kind shows "--".
        var valStr: String? = null
        if ("TRANSFER_IN" == data.subBizType) {
            //transfer in
            binding.tvTitle.text = context.getString(R.string.pulse_transferIn)
            binding.tvAmount.setTextColor(context.getColor(R.color.pulse_green1))
            // Incoming quantities are rounded with formatDecimalDown(4) and prefixed "+", while
            // outgoing ones below use formatDecimalUp(4) and "-". A null quantity reaches
            // String.format as null.
            binding.tvAmount.text = String.format(
                "+%s %s",
                data.receiverQuantity?.decimal()?.formatDecimalDown(4),
                data.symbol
            )
            valStr = data.receiverVsAmt
        } else if ("TRANSFER_OUT" == data.subBizType) {
            //transfer out
            binding.tvTitle.text = context.getString(R.string.pulse_transferOut)
            binding.tvAmount.setTextColor(context.getColor(R.color.pulse_text1))
            binding.tvAmount.text = String.format(
                "-%s %s",
                data.initiatorQuantity?.decimal()?.formatDecimalUp(4),
                data.symbol
            )
            valStr = data.initiatorVsAmt
        } else {
            binding.tvTitle.text = String.format("--")
            binding.tvAmount.setTextColor(context.getColor(R.color.pulse_text1))
            binding.tvAmount.text = String.format("--")
        }

        // isFailed is true for every status except "SUCCESS", so exactly one of the status label
        // and the fiat amount is visible. The label shows for both "FAIL" and in-progress records.
        binding.tvStatus.setVisibleIf { isFailed(data) }

        binding.tvFiatAmount.setVisibleIf { isSuccess(data) }
        if (data.status == "SUCCESS") {
            binding.tvFiatAmount.text =
                valStr?.decimal()?.toDouble()?.let { formatFixedSigned(it, 2, PulseSettingManager.getCurrencySign()) } ?: "--"
        } else if (data.status == "FAIL") {
            binding.tvStatus.text = context.getString(R.string.pulse_wallet_failed)
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_red_standard1))
        } else {
            binding.tvStatus.text = context.getString(R.string.pulse_transferring)
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text1))
        }
        binding.tvTime.text = data.bizTime.formatTime()
        // bindDate comes from WalletHistoryItemProvider.
        bindDate(binding.tvDate, data)
        //点击事件
        val root = binding.root
        root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (currentTimeMillis - root.getViewLongTag() > 500L || root is Checkable) {
                root.setViewLongTag(currentTimeMillis)
                // The route path and the extra key must match what the target screen reads.
                ARouter.getInstance()
                    .build("/chat/TransferHistoryActivity")
                    .withParcelable("router_param_chat_transfer_history_bean", data)
                    .navigation()
            }
        }
    }

    companion object {
        private fun isFailed(bean: TransferResultBean): Boolean {
            return "SUCCESS" != bean.status
        }

        private fun isSuccess(bean: TransferResultBean): Boolean {
            return "SUCCESS" == bean.status
        }
    }
}

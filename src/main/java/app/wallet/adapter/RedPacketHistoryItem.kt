/*
 * Binds red-packet entries of the wallet history for view type 3 and opens their detail screen on
 * tap. bindTransfer branches on subBizType. RED_PACKET_SEND shows the outgoing amount plus a fiat
 * value, a refunded amount or a failure note. RED_PACKET_RECEIVE shows the incoming amount when
 * successful, and every other subBizType is shown as a refund. Every branch sets the title, the
 * amount text and colour, and the visibility of fiatAmount and refundedAmount, so recycled rows
 * stay consistent. Time and date are written after that, and a fresh click listener carrying the
 * current bean replaces the previous one.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterItemWalletHistoryRedPacketItemBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.calnotro.core.utils.util.ColorUtils
import app.util.formatDecimalDown
import app.util.formatFixedSigned
import numeric.toDecimal
import ui.helper.formatTime
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

internal class RedPacketHistoryItem : WalletHistoryItemProvider() {

    //android 点击过快
    private class RedPacketClickListener(
        private val target: View,
        private val debounceMillis: Long,
        private val bean: TransferResultBean,
    ) : View.OnClickListener {
        /**
         * The last accepted click time is stored as a long tag on the target view rather than in
         * the listener. Because of this it carries over to the new listener set on each bind of
         * the same recycled root. With debounceMillis 500, a click 300 ms after the last accepted
         * one is dropped, and one 600 ms later passes. A Checkable target is never debounced.
         */
        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            val lastTime = target.getViewLongTag()
            if (now - lastTime > debounceMillis || target is Checkable) {
                //更新点击时间
                target.setViewLongTag(now)
                // The bean goes to the detail route as a Parcelable, and the refunded flag is
                // always false when opened from this list.
                ARouter.getInstance().build("/chat/RedPacketHistoryDetailActivity")
                    .withParcelable("router_param_red_packet_history_detail_bean", bean)
                    .withBoolean("router_param_red_packet_history_detail_from_refunded", false)
                    .navigation()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_item_wallet_history_red_packet_item

    override fun getItemViewType(): Int = 3

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return AdapterItemWalletHistoryRedPacketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Same cast rule as the swap rows: any item that is not a TransferResultBean throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder2, item: ListItem) {
        val bean = item as TransferResultBean
        bindTransfer(holder, bean)
    }

    override fun bindTransfer(holder: BaseViewHolder2, data: TransferResultBean) {
        //绑定红包数据
        val binding: AdapterItemWalletHistoryRedPacketItemBinding =
            holder.binding as? AdapterItemWalletHistoryRedPacketItemBinding ?: return
        // Matching is exact, so a null or unrecognised subBizType falls through to the final
        // refund branch.
        if (data.subBizType == "RED_PACKET_SEND") {
            //发红包
            binding.title.text = StringUtil.getFormattedString(
                R.string.red_packet_wallet_history_red_packet_from_to_group,
                data.bizExtraInfoDTO?.groupName ?: ""
            )
            binding.amount.text = run {
                "-" + data.initiatorQuantity.toDecimal().formatDecimalDown(4) + " " + data.symbol
            }
            if (data.status == "SUCCESS") {
                binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.fiatAmount.text =
                    formatFixedSigned(
                        data.initiatorVsAmt.toDecimal().toDouble(),
                        2,
                        PulseSettingManager.getCurrencySign()
                    ).toString()
                binding.refundedAmount.visibility = View.GONE
                // Only null, empty or the exact string "0" count as no refund. Any other value,
                // for example "0.5", replaces the fiat line with the refunded amount and the
                // symbol.
                if (data.bizExtraInfoDTO?.redPacketRefundedAmount.isNullOrEmpty() || data.bizExtraInfoDTO?.redPacketRefundedAmount == "0") {
                    binding.refundedAmount.visibility = View.GONE
                    binding.fiatAmount.visibility = View.VISIBLE
                } else {
                    binding.refundedAmount.visibility = View.VISIBLE
                    binding.fiatAmount.visibility = View.GONE
                    binding.refundedAmount.text =
                        StringUtil.getFormattedString(
                            R.string.red_packet_wallet_history_refunded_amount_symbol,
                            data.bizExtraInfoDTO?.redPacketRefundedAmount.toDecimal().formatDecimalDown(4),
                            data.symbol
                        )
                }
            } else {
                // A failed send reuses the refundedAmount view to show the failure text and hides
                // the fiat value, while the sent amount stays visible.
                binding.fiatAmount.visibility = View.GONE
                binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.refundedAmount.visibility = View.VISIBLE
                binding.refundedAmount.text =
                    StringUtil.getFormattedString(R.string.red_packet_wallet_history_failed)
            }
        } else if (data.subBizType == "RED_PACKET_RECEIVE") {
            //收到红包
            binding.title.text = StringUtil.getFormattedString(
                R.string.red_packet_wallet_history_red_packet_from, data.bizExtraInfoDTO?.redPacketCreatedUsername ?: ""
            )
            // A received packet is green with a plus sign only on SUCCESS. Otherwise it shows "--"
            // with the symbol and the failure text in place of the fiat value.
            if (data.status == "SUCCESS") {
                binding.amount.text =
                    "+" + data.receiverQuantity.toDecimal().formatDecimalDown(4) + " " + data.symbol
                //法币价值
                binding.fiatAmount.text =
                    formatFixedSigned(
                        data.receiverVsAmt.toDecimal().toDouble(),
                        2,
                        PulseSettingManager.getCurrencySign()
                    ).toString()
                binding.refundedAmount.visibility = View.GONE
                binding.fiatAmount.visibility = View.VISIBLE
                binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
            } else {
                binding.amount.text = "-- ${data.symbol}"
                binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.refundedAmount.visibility = View.VISIBLE
                binding.fiatAmount.visibility = View.GONE
                binding.refundedAmount.text =
                    StringUtil.getFormattedString(R.string.red_packet_wallet_history_failed)
            }
        } else {
            //退款
            binding.title.text = StringUtil.getFormattedString(
                R.string.red_packet_wallet_history_red_packet_refunded_to, data.bizExtraInfoDTO?.groupName ?: ""
            )
            // Refunds are shown as incoming funds, using receiverQuantity with a plus sign and
            // green colour, whatever the status.
            binding.amount.text =
                "+" + data.receiverQuantity.toDecimal().formatDecimalDown(4) + " " + data.symbol
            binding.fiatAmount.text =
                formatFixedSigned(
                    data.receiverVsAmt.toDecimal().toDouble(),
                    2,
                    PulseSettingManager.getCurrencySign()
                ).toString()
            binding.refundedAmount.visibility = View.GONE
            binding.fiatAmount.visibility = View.VISIBLE
            binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        }

        // The time line comes from bizTime through formatTime, separate from the date that
        // bindDate writes into tvDate.
        binding.time.text = data.bizTime.formatTime()
        bindDate(binding.tvDate, data)

        // A new listener is attached on every bind, so a tap opens the bean currently bound to
        // this recycled row; 500 is the debounce window in milliseconds.
        binding.root.setOnClickListener(RedPacketClickListener(binding.root, 500, data))
    }
}

/*
 * Header view for a red packet history list that inflates its own binding and fills it in one call
 * to bindHistory. The amount line is the same for every type, while the title, count and three
 * label texts depend on the type string passed in. Only "RECEIVED" and "SENT" are matched by name,
 * and any other value falls into the refund branch. Calling bindHistory again overwrites every
 * bound text, so the view can be rebound with a new type.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ext.ViewUtils2
import app.util.NumberFormatter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutRedPacketRecevieHistoryHeaderBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.lib.model.redpacket.RedPacketHistoryBean

class RedPacketReceiveHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutRedPacketRecevieHistoryHeaderBinding =
        LayoutRedPacketRecevieHistoryHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun bindHistory(type: String, listBean: RedPacketHistoryBean) {
        // totalFiatAmount is turned into a double and formatted by NumberFormatter with 2 as the
        // digits argument and the currency sign from PulseSettingManager, before the type is
        // checked.
        binding.redPacketAmount.text = NumberFormatter.formatFixedSigned(numeric.NumberUtils.toDouble(listBean.totalFiatAmount), 2, PulseSettingManager.getCurrencySign())
        if (type == "RECEIVED") {
            binding.title.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_luckiest_total)
            // Received history shows a ratio, so luckyCount 3 and totalCount 10 render as "3/10".
            binding.receivedLuckiestTotal.text = "${listBean.luckyCount}/${listBean.totalCount}"
            binding.redPacketClaimed.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_from)
            binding.redPacketRemainder.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received)
            binding.redPacketTips.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_total_received)
        } else if (type == "SENT"){
            binding.title.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_total)
            binding.receivedLuckiestTotal.text = listBean.totalCount.toString()
            binding.redPacketClaimed.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_to)
            binding.redPacketRemainder.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_sent)
            binding.redPacketTips.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_total_sent)
        } else {
            binding.title.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_total)
            binding.receivedLuckiestTotal.text = listBean.totalCount.toString()
            binding.redPacketClaimed.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_to)
            binding.redPacketRemainder.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_refunded)
            binding.redPacketTips.text = ViewUtils2.getStringOf(this, R.string.red_packet_history_received_total_refunded)
        }
    }
}

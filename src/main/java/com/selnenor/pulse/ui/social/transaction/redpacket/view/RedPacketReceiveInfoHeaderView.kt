/*
 * Header for a single red packet's detail screen, filled by one call to setHeaderInfo from a
 * RedPacketInfoBean. It sets the sender line, the greeting, the token and chain icons, the claimed
 * count and the remaining amount, then switches on showStatus to show or hide the received amount
 * and the label under it. For "Claimed", that label gets a DebouncedWalletClickListener that
 * routes to the wallet screen. Statuses other than the four matched leave both views as they were.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.image.loadFormatted
import app.ext.ViewUtils2
import app.user.UserManager
import app.util.NumberFormatter
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutRedPacketRecevieInfoHeaderBinding
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.truncate

class RedPacketReceiveInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutRedPacketRecevieInfoHeaderBinding =
        LayoutRedPacketRecevieInfoHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun setHeaderInfo(info: RedPacketInfoBean) {
        // Sender name is truncated to 21 characters
        if(info.sender?.userId == UserManager.userId){
            binding.redPacketFrom.text = ViewUtils2.getStringOf(this, R.string.red_packet_info_from_you)
        }else{
            // Truncation is applied to the nickname alone, not to the template text.
            binding.redPacketFrom.text = StringUtil.getFormattedString(
                R.string.red_packet_info_from,
                (info.sender?.nickName ?: "").truncate(21)
            )
        }

        // An empty greeting counts the same as null and shows the best-wishes string.
        binding.redPacketNotes.text = if (info.greeting.isNullOrEmpty()) ViewUtils2.getStringOf(
            this,
            R.string.red_packet_info_best_wishes
        ) else info.greeting
        // A null tokenIcon is passed as an empty string, with icon_coin_default given as the
        // fallback drawable.
        binding.redPacketCurrency.loadFormatted(info.tokenIcon ?: "", R.drawable.icon_coin_default)

        val chainConfig = PulseWalletManager.getChainConfigByName(info.chain ?: "")
        // When no chain config matches the name, ivChain is left untouched and keeps whatever
        // image it already had.
        if (chainConfig != null) {
            Glide.with(this).load(chainConfig.iconUrl).into(binding.ivChain)
        }

        binding.redPacketClaimed.text = StringUtil.getFormattedString(
            R.string.red_packet_info_winner,
            info.claimedCount,
            info.totalCount
        )

        // Both amounts are formatted with 4 as the digits argument, and the token symbol is
        // appended only to the total, so the text reads like "1.2345" and "10.0000" followed by
        // the symbol.
        binding.redPacketRemainder.text =
            StringUtil.getFormattedString(
                R.string.red_packet_info_remaining,
                NumberFormatter.formatDecimalDown(numeric.NumberUtils.toDecimal(info.remainAmount), 4),
                "${NumberFormatter.formatDecimalDown(numeric.NumberUtils.toDecimal(info.totalAmount), 4)}${info.tokenSymbol}"
            )

        // Only "Claimed" sets the amount text; the other matched statuses hide the amount instead.
        if (info.showStatus == "Claimed") {
            // A null receivedAmount sets the text to null.
            binding.redPacketAmount.text = info.receivedAmount?.let { app.util.stripTrailingZeros2(it) }
            binding.redPacketTransferredSmartWallet?.visibility = View.VISIBLE
            binding.redPacketTransferredSmartWallet?.text =
                ViewUtils2.getStringOf(this, R.string.red_packet_info_transferred_to_your_smart)
            // The safe call evaluates its argument only when the view is non-null, so the !!
            // inside cannot fail, and the 500 ms interval keeps repeat taps from routing twice.
            binding.redPacketTransferredSmartWallet?.setOnClickListener(
                DebouncedWalletClickListener(
                    binding.redPacketTransferredSmartWallet!!, 500, this
                )
            )
        } else if (info.showStatus == "Empty") {
            // An empty packet shows neither the amount nor the label below it.
            binding.redPacketAmount.visibility = View.GONE
            binding.redPacketTransferredSmartWallet?.visibility = View.GONE
        } else if (info.showStatus == "Expired") {
            binding.redPacketTransferredSmartWallet?.visibility = View.VISIBLE
            binding.redPacketTransferredSmartWallet?.text =
                ViewUtils2.getStringOf(this, R.string.red_packet_info_expired)
            binding.redPacketAmount.visibility = View.GONE
        } else if (info.showStatus == "Live") {
            binding.redPacketTransferredSmartWallet?.visibility = View.GONE
            binding.redPacketAmount.visibility = View.GONE
        }
    }
}

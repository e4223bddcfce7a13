/*
 * Renders a transfer card from a TransferBean plus its message. It loads the token and chain icons
 * through a SymbolService found by route path, orders the payee label and nickname by UI language,
 * and prints the amount with its symbol. It then picks a subtitle from the memo or the sender and
 * shows one of three status looks. The message supplies only whether the sender is the local user
 * and the sender's display name.
 */
package com.tencent.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnotro.common.provide.SymbolService
import com.calnotro.im.bean.TransferBean
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.LayoutTimTransferMessageComponentBinding
import com.tencent.im.message.TransferMessageBean
import extensions.format
import java.util.Locale
import app.orderstatus.isFailedRetry
import app.orderstatus.isProcessing
import app.util2.StringUtils
import textutil.formatDisplayName

class TransferInfoView : RelativeLayout {
    private val binding =
        LayoutTimTransferMessageComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This runs after the binding is inflated into this layout, setting the card's fixed
     * background once instead of on every bind.
     */
    init {
        setBackgroundResource(R.drawable.custom_shape_sb_message_transfer)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    private fun getLanguage(): String {
        // Uses the first locale of the current configuration; that locale list needs API 24 or
        // above.
        val locale: Locale = context.resources.configuration.locales.get(0)
        return locale.language
    }

    fun updateData(transferData: TransferBean, msg: TransferMessageBean) {
        val transferStatus = transferData.status
        val symbolService = ARouter.getInstance()
            .build("/pulse/service/symbol").navigation() as? SymbolService
        Glide.with(this)
            .load(
                transferData.tokenIcon.ifEmpty {
                    symbolService?.formatSymbol(transferData.tokenSymbol) ?: ""
                }
            ).placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)
        // Unlike the red packet card, the chain icon here stays visible and loads an empty string
        // when no service is found.
        Glide.with(this)
            .load(symbolService?.fetchSymbolByChain(transferData.chain) ?: "")
            .into(binding.ivChain)

        // Japanese puts the nickname before the label, so the two text views swap roles; every
        // other language shows the label first.
        if (getLanguage() == "ja") {
            binding.tvTitleTwo.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleOne.text = transferData.receiverNickName
        } else {
            binding.tvTitleOne.setText(R.string.pulse_payToUserNameAmount)
            binding.tvTitleTwo.text = transferData.receiverNickName
        }
        // The formatted amount and the symbol are joined by one space, e.g. "12.5" and "ETH" give
        // "12.5 ETH".
        binding.tvAmount.text = String.format("%s %s", transferData.amount.format(), transferData.tokenSymbol)

        // A non-empty memo is shown as is. Otherwise your own transfers get a fixed line, and
        // other people's get the sender's display name passed through formatDisplayName(12, 0),
        // with a null name treated as empty.
        binding.tvSubTitle.text = transferData.memo.ifEmpty {
            if (msg.isSelf) {
                context.getString(R.string.pulse_youMadeTransfer)
            } else {
                transferData.memo.ifEmpty {
                    StringUtils.getFormattedString(
                        R.string.pulse_madeTransfer,
                        (msg.userDisplayName ?: "").formatDisplayName(12, 0)
                    )
                }
            }
        }
        // Processing is tested before failed-retry. Every branch sets spinner visibility, spin
        // state, text and colour, so a rebound view carries nothing over.
        if (isProcessing(transferStatus)) {
            binding.ivStatus.isVisible = true
            binding.ivStatus.startSpinning()
            binding.tvStatus.text = context.getString(R.string.pulse_transferring)
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
        } else if (isFailedRetry(transferStatus)) {
            binding.ivStatus.isVisible = false
            binding.ivStatus.stopSpinning()
            binding.tvStatus.text = context.getString(R.string.pulse_failed)
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_pink1_standard1))
        } else {
            binding.ivStatus.isVisible = false
            binding.ivStatus.stopSpinning()
            binding.tvStatus.text = context.getString(R.string.pulse_transfer)
            binding.tvStatus.setTextColor(context.getColor(R.color.pulse_text3_standard1))
        }
    }
}

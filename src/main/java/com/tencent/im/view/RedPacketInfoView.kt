/*
 * Renders a red packet card in one of three states chosen by status: sending with a spinner,
 * failed with a tappable resend span, or settled with a share icon. In the settled state, dimming
 * depends on a saved per-user flag. updateData loads the token and chain icons through a
 * SymbolService looked up by route path, sets the greeting, then hands off to one state method.
 * Taps leave the view only through onResendClicked and onShareClicked, which are read when the tap
 * happens, so the owner may assign them before or after binding.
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
import com.calnotro.im.bean.RedPacketBean
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.LayoutTimRedPacketMessageComponentBinding
import com.tencent.imsdk.v2.V2TIMManager
import extensions.buildClickableSpan
import extensions.preventDoubleClick
import extensions.toSpannableText
import app.orderstatus.isCanceledOrFailed
import app.orderstatus.isCreatedOrDeposited
import prefs.PreferenceStore

class RedPacketInfoView : RelativeLayout {
    private val binding =
        LayoutTimRedPacketMessageComponentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only one flag is read from this store: whether this packet was clicked by the current login
     * user.
     */
    private val preferences = PreferenceStore.of("selnenor_wallet_info")

    /**
     * Both default to no-ops, so a tap before the owner assigns a handler does nothing.
     */
    var onResendClicked: () -> Unit = { }
    var onShareClicked: () -> Unit = { }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    fun updateData(redPacketData: RedPacketBean) {
        val redPacketStatus = redPacketData.status
        // The service is looked up on every bind. The safe cast gives null when the route yields
        // no SymbolService, which hides the chain icon and turns the token fallback into an empty
        // string.
        val symbolService = ARouter.getInstance()
            .build("/pulse/service/symbol").navigation() as? SymbolService
        Glide.with(this)
            .load(
                redPacketData.tokenIcon.ifEmpty {
                    symbolService?.formatSymbol(redPacketData.tokenSymbol) ?: ""
                }
            )
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)

        if (symbolService == null) {
            binding.ivChain.isVisible = false
        } else {
            binding.ivChain.isVisible = true
            Glide.with(this)
                .load(symbolService.fetchSymbolByChain(redPacketData.chain))
                .into(binding.ivChain)
        }

        // An empty greeting falls back to the default wish string.
        binding.tvTitle.text = redPacketData.greeting.ifEmpty {
            context.getString(R.string.red_packet_best_wished)
        }

        // The order of checks matters. A status passing the created/deposited check is shown as
        // sending before the canceled/failed check is tried, and a status matching neither is
        // shown as settled.
        if (isCreatedOrDeposited(redPacketStatus)) {
            updateSendingMessage()
        } else if (isCanceledOrFailed(redPacketStatus)) {
            updateFailedMessage()
        } else {
            updateNormalMessage(redPacketData)
        }
    }

    /**
     * Each state method sets share visibility, background, spinner, status text and every alpha
     * the other two change, so a view rebound from another state keeps nothing stale.
     */
    private fun updateSendingMessage() {
        binding.ivShare.isVisible = false
        binding.root.setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet)
        binding.ivStatus.isVisible = true
        binding.ivStatus.startSpinning()
        binding.tvTitle.alpha = 1f
        binding.ivSymbol.alpha = 1f
        binding.tvStatus.alpha = 1f
        binding.tvStatus.text = context.getString(R.string.rp_red_packet_sending)
        binding.root.alpha = 1f
    }

    private fun updateFailedMessage() {
        binding.ivShare.isVisible = false
        binding.root.setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet_failed)
        binding.ivStatus.stopSpinning()
        binding.ivStatus.isVisible = false
        val firstHintContent = context.getString(R.string.rp_sending_resend)
        val resendTintContent = context.getString(R.string.rp_sending_failed_resend)
        // The clickable span covers a tail of the full text as long as the short hint. For
        // example, a 20-character full string and a 6-character hint give indices 14 to 20, which
        // requires the hint to be the ending of the full string.
        val beginIndex = resendTintContent.length - firstHintContent.length
        // Title and token icon drop to half opacity to mark the failure, while the resend text
        // stays fully opaque.
        binding.tvTitle.alpha = 0.5f
        binding.ivSymbol.alpha = 0.5f
        binding.tvStatus.alpha = 1f
        binding.tvStatus.text = resendTintContent.toSpannableText().buildClickableSpan(
            beginIndex,
            resendTintContent.length,
            context.getColor(R.color.pulse_green1),
        ) { onResendClicked() }
        binding.root.alpha = 1f
    }

    private fun updateNormalMessage(redPacketData: RedPacketBean) {
        binding.ivShare.isVisible = true
        binding.root.setBackgroundResource(R.drawable.custom_shape_sb_message_red_packet)
        binding.tvTitle.alpha = 1f
        binding.ivSymbol.alpha = 1f
        binding.ivStatus.isVisible = false
        binding.ivStatus.stopSpinning()
        binding.tvStatus.text = context.getString(R.string.red_packet_info_title)
        // The key has the form sp_<redPacketId>_<loginUser>_click, e.g. sp_42_u1_click. A true
        // value dims the whole card to 0.5 and raises the status text to full; otherwise the card
        // is opaque and the status text sits at 0.6.
        if (
            preferences.getBoolean(
                "sp_${redPacketData.redPacketId}_${V2TIMManager.getInstance().loginUser}_click",
                false
            )
        ) {
            binding.root.alpha = 0.5f
            binding.tvStatus.alpha = 1f
        } else {
            binding.root.alpha = 1f
            binding.tvStatus.alpha = 0.6f
        }
        // The share listener is set only in this state. The other two states hide the share icon,
        // so a listener left from an earlier bind can't fire there.
        binding.ivShare.preventDoubleClick {
            onShareClicked()
        }
    }
}

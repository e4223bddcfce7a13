/*
 * Shows the wallet's header: the fiat balance, its change amount and percent, a banner and buttons
 * for receive, send, history and swap. Each button opens its activity, and the swap button is
 * shown only when a remote flag allows it. A Boolean event on the bus key
 * "event_path_refresh_wallet_tokens" turns banner autoplay on or off. The observer for it is
 * registered at construction, removed on detach and registered again on the next attach. Callers
 * push data in through updateBalance, setBanner and setRecordDotVisible.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutPulseWeb3UserInfoBinding
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.TransactionsHistoryActivity
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.calnotro.common.util.ktx.observeEventForever
import com.jeremyliao.liveeventbus.LiveEventBus
import ext.formatDecimal
import ext.onClick
import app.firebase.FirebaseFlags
import app.util.AmountFormat
import app.ext.setForegroundColor
import app.ext.setVisibleIf
import app.ext.toSpannable
import kotlin.math.abs

/**
 * Pulse AA 钱包用户信息视图，显示余额及涨跌
 */
class PulseAAWalletUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutPulseWeb3UserInfoBinding =
        LayoutPulseWeb3UserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var selectedChainName: String = ""

    /**
     * The registered refresh observer, or null from a detach until the next attach.
     */
    private var refreshObserver: Observer<Boolean>? = null

    /**
     * This block must stay below the refreshObserver declaration, because Kotlin runs initializers
     * in order and a null initializer placed later would wipe the observer stored here.
     */
    init {
        // Registered at construction, removed on detach and registered again on a later attach.
        // Each refresh event passes its Boolean straight to the banner.
        registerRefreshObserver()
        bindClickListeners()
        showAaWalletAction()
    }

    fun bindClickListeners() {
        binding.layoutReceive.onClick {
            SelectTokenActivity.startReceive(context)
        }

        binding.layoutSend.onClick {
            SelectTokenActivity.startSend(context)
        }

        binding.layoutHistory.onClick {
            TransactionsHistoryActivity.start(context)
        }

        // The swap entry is visible only when the flag check passes; its click handler is attached
        // either way.
        binding.layoutSwap.setVisibleIf { FirebaseFlags.INSTANCE.isEnabled() }
        binding.layoutSwap.onClick {
            SwapActivity.launch(context)
        }
    }

    fun registerRefreshObserver() {
        // The observer is stored so that onDetachedFromWindow can remove this exact instance from
        // the bus.
        refreshObserver = Observer<Boolean> {
            binding.squareBannerView.setAutoPlay(it)
        }.also { observeEventForever("event_path_refresh_wallet_tokens", Boolean::class.java, it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach follows the registration made in init, so this null check stops a
        // second observer being added. Only an attach that follows a detach registers again.
        if (refreshObserver == null) registerRefreshObserver()
    }

    override fun onDetachedFromWindow() {
        // This must use the same key and Boolean type as the registration, or the observer stays
        // subscribed after detach.
        refreshObserver?.let { LiveEventBus.get("event_path_refresh_wallet_tokens", Boolean::class.java).removeObserver(it) }
        refreshObserver = null
        super.onDetachedFromWindow()
    }

    fun showAaWalletAction() {
        binding.layoutAAWalletAction.visibility = View.VISIBLE
    }

    fun updateBalance(data: WalletBalanceBean, chainName: String) {
        selectedChainName = chainName

        // The total is the first entry whose currency matches the configured fiat currency. With
        // no match, the view shows the currency sign with "0.00" and a change of zero.
        val vsTotalAmount = data.vsTotalAmounts.firstOrNull { it.currency == PulseSettingManager.getFiatCurrency() }

        val price = vsTotalAmount?.let { AmountFormat.formatAmount(it.amount) }
            ?: (PulseSettingManager.getCurrencySign() + "0.00")
        // Only the last two characters are greyed out. For the fallback "$0.00" (length 5), the
        // range is 3 to 5, which covers the final "00".
        binding.tvAssets.text = price.toSpannable()
            .setForegroundColor(price.length - 2, price.length, context.getColor(R.color.pulse_text3))

        val priceDiff = vsTotalAmount?.priceChangeAmount ?: 0.0
        binding.tvAddAssets.text = AmountFormat.signAmount(priceDiff)
        // Zero counts as a gain, so a missing total or an unchanged one shows in green.
        if (priceDiff >= 0) {
            binding.tvAddAssets.setTextColor(context.getColor(R.color.pulse_green1))
        } else {
            binding.tvAddAssets.setTextColor(context.getColor(R.color.pulse_red))
        }

        val priceRatio = vsTotalAmount?.priceChangePercent ?: 0.0
        if (priceRatio >= 0) {
            // abs keeps the minus sign out of the formatted number, because the literal prefix
            // supplies the sign. "%%" is a literal percent, so -3.5 becomes "-" plus the formatted
            // 3.5 plus "%".
            binding.tvChangeRate.text = "+%s%%".format(abs(priceRatio).formatDecimal(2, false))
            binding.tvChangeRate.setTextColor(context.getColor(R.color.pulse_green1))
            binding.layoutChangeRate.setBackgroundResource(R.drawable.bg_shape_solid_green2_corner_4dp)
        } else {
            binding.tvChangeRate.text = "-%s%%".format(abs(priceRatio).formatDecimal(2, false))
            binding.tvChangeRate.setTextColor(context.getColor(R.color.pulse_red))
            binding.layoutChangeRate.setBackgroundResource(R.drawable.bg_shape_solid_red_corner_4dp)
        }
    }

    fun setBanner(tHomeBannerResp: THomeBannerResp?) {
        binding.squareBannerView.setBanners(tHomeBannerResp?.rows)
    }

    fun setRecordDotVisible(visible: Boolean) {
        binding.ivDot.setVisibleIf { visible }
    }
}

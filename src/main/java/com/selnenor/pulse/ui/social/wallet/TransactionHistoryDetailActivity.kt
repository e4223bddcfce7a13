/*
 * Shows the details of one wallet transfer, passed in as a TransferResultBean. start() puts the
 * bean in the intent under "key_data". onCreate inflates the binding, reads the currency sign,
 * takes the bean out of the intent and then calls initView and bindListeners in that order.
 * initView fills every row from the bean: icons, direction title, status text and colour, masked
 * addresses, signed coin amounts, fiat values, time, network and fee. If the extra is missing,
 * onCreate returns early and neither method runs.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityTransactionHistoryDetailBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.config.ApiConfig
import formatter.formatAmount
import formatter.formatFee
import app.util.maskString
import numeric.format
import numeric.toDecimal
import androidx.core.content.ContextCompat
import extras.getParcelableData

@NBSInstrumented
class TransactionHistoryDetailActivity : BaseActivity() {

    lateinit var mBinding: ActivityTransactionHistoryDetailBinding
    /**
     * "$" is only a default. onCreate replaces it with the saved sign before initView reads it.
     */
    var fiatSymbol = "$"

    /**
     * This is set only when the intent carries the extra. Reading it before then throws
     * UninitializedPropertyAccessException, so initView and bindListeners must run after the
     * assignment.
     */
    lateinit var mBean: TransferResultBean

    companion object {
        fun start(context: Context, data: TransferResultBean) {
            val intent = Intent(context, TransactionHistoryDetailActivity::class.java).apply {
                putExtra("key_data", data)
                // With CLEAR_TOP, any activities above an existing instance of this screen in the
                // task are cleared.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    // 不是在Activity中启动，需要添加FLAG_ACTIVITY_NEW_TASK flag。
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun bindListeners() {
        mBinding.backIv.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // An empty icon URL falls back to an asset URL built from the symbol.
        val iconUrl = mBean.symbolIconUrl.ifEmpty {
            ApiConfig.getAssetUrl(mBean.symbol)
        }

        ImageUtil2.loadImage(mContext, mBinding.coinIv, iconUrl, R.drawable.icon_coin_default)
        // The same chain icon fills both network views. If chainNameEnum has no config, the lookup
        // gives null and Glide is given null.
        Glide.with(this).load(PulseWalletManager.getChainConfigs()[mBean.chainNameEnum]?.iconUrl).into(mBinding.networkIv)
        Glide.with(this).load(PulseWalletManager.getChainConfigs()[mBean.chainNameEnum]?.iconUrl).into(mBinding.networkIv2)

        // Any bizType other than "SEND" is shown as a received transfer.
        if (mBean.bizType == "SEND") {
            mBinding.titleTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_sent)
            mBinding.walletUsedTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_wallet_used)

        } else {
            mBinding.titleTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_received)

            mBinding.walletUsedTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_wallet_received)
        }

        when (mBean.status) {
            // 交易中
            "INIT" -> {
                mBinding.statusTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_sending)
                mBinding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_purple1))
            }
            // 成功
            "SUCCESS" -> {
                mBinding.statusTv.text = StringUtil.getFormattedString(R.string.lending_success)
                mBinding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_text2))
            }

            // 失败
            else -> {
                // Every status except INIT and SUCCESS lands here, including unknown values, and
                // is shown as failed in red.
                mBinding.statusTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_failed)
                mBinding.statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_red))
            }
        }

        mBinding.fromAddressTv.text = mBean.initiatorAddress.maskString()
        mBinding.toAddressTv.text = mBean.receiverAddress.maskString()

        val fromCoin = mBean.initiatorQuantity.toDecimal()
        // The sending side always gets a "-" prefix and the receiving side a "+", whatever the
        // bizType.
        mBinding.fromCoinValueTv.text = "-${fromCoin.formatAmount(18)} ${mBean.symbol}"

        val fromFiat = mBean.initiatorVsAmt.toDecimal()
        // Fiat amounts use the sign from settings and are formatted to 2 places.
        mBinding.fromFiatValueTv.text = "$fiatSymbol${format(fromFiat, 2)}"

        val toCoin = mBean.receiverQuantity.toDecimal()
        mBinding.toCoinValueTv.text = "+${toCoin.formatAmount(18)} ${mBean.symbol}"

        val toFiat = mBean.receiverVsAmt.toDecimal()
        mBinding.toFiatValueTv.text = "$fiatSymbol${format(toFiat, 2)}"

        mBinding.dateTv.text = DateUtil.formatTime(mBean.bizTime, DateUtil.DATE_TIME_PATTERN)

        // This row always shows the initiator's address, even when the title reads as received.
        mBinding.walletAddressTv.text = mBean.initiatorAddress.maskString()
        mBinding.networkTv.text = mBean.chainDisplayName

        // The fee is always prefixed with "$", not fiatSymbol, because the value is gasFeeUsd.
        mBinding.networkFeeTv.text = "$${mBean.gasFeeUsd.formatFee(2)}"


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTransactionHistoryDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The sign is read before initView so that the fiat rows use it.
        fiatSymbol = PulseSettingManager.getCurrencySign()

        // A missing extra returns after setContentView, so the layout shows its default content
        // and the back button has no listener.
        mBean = intent.getParcelableData<TransferResultBean>("key_data") ?: return

        initView()

        bindListeners()
    }
}

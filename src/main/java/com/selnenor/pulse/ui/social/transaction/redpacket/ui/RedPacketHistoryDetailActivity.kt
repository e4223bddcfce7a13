/*
 * Shows one red-packet wallet record (sent, received or refunded), filled from a
 * TransferResultBean that ARouter injects along with the fromRefunded flag. onInitData injects the
 * extras, wires the click handlers and calls bindDetails once. bindDetails picks one of three
 * layouts from subBizType and status. Tapping the refund row, or the details row on a refund
 * record, asks the view model for the opposite-type record with the same bizType and bizId. The
 * LiveData observer then opens a new copy of this screen with the first returned row and
 * fromRefunded set to true, so that copy blocks further toggling; the remaining overrides wrap
 * lifecycle and input calls with NBS instrumentation hooks.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityRedPacketHistoryDetailBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.core.utils.util.ColorUtils
import app.ui.SnackbarHelper
import app.util.NumberFormatter
import numeric.NumberUtils
import app.image.loadWithPlaceholder
import com.calnotro.common.network.ApiResponse as ApiResponse2
import ui.helper.onClickNotDouble

/**
 * Registered under the same path that handleTransactionHistory navigates to, so a toggle stacks a
 * new instance of this screen on top of the current one.
 */
@Route(path = "/chat/RedPacketHistoryDetailActivity")
class RedPacketHistoryDetailActivity :
    BaseNewActivity<RedPacketMvvMViewModel, ActivityRedPacketHistoryDetailBinding>() {

    /** 交易记录项 */
    @JvmField
    var transferResultBean: TransferResultBean? = null

    /**
     * Null or true blocks both toggle handlers, and true also hides the details row on a refund
     * record; only false, the default, lets the user switch to the paired record.
     */
    @JvmField
    var fromRefunded: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_history_detail
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Fills transferResultBean and fromRefunded from the intent extras; it has to run before
        // the click handlers and bindDetails below, which all read those fields.
        ARouter.getInstance().inject(this)

        binding.toolbar.closeButton.onClickNotDouble { v ->
            finish()
        }
        // This row is only made visible on sent records with a refunded amount, and it asks for
        // the matching refund record unless this screen was itself opened by a toggle.
        binding.refundRecordsTvll.onClickNotDouble { v ->
            if (fromRefunded != false) {
                return@onClickNotDouble
            }
            // 切换（退款记录  <-> 扭转）
            toggleSubBizType()
        }
        binding.detailsTvll.onClickNotDouble {
            // On a refund record this row reads as view-original-order and toggles back to the
            // send record; on any other record it opens the receive info page keyed by bizId.
            if (transferResultBean?.subBizType == "RED_PACKET_REFUND"){
                if (fromRefunded != false) {
                    return@onClickNotDouble
                }
                // 切换（退款记录  <-> 扭转）
                toggleSubBizType()
            }else{
                // bizId is held as a string, so it is converted here for the long route parameter.
                val bizId = NumberUtils.parseLong(transferResultBean?.bizId)
                ARouter.getInstance().build("/chat/RedPacketReceiveInfoActivity")
                    .withLong("router_param_red_packet_id", bizId)
                    .navigation()
            }


        }
        // Copies the full hash although transactionHashValueTv shows a masked form; a null hash
        // copies an empty string and the snackbar still appears.
        binding.transactionHashValueCopy.onClickNotDouble { v ->
            ClipboardUtils.copy(this, transferResultBean?.txHashId ?: "")
            val formattedString = StringUtil.getFormattedString(
                R.string.red_packet_wallet_history_transaction_hash_copied,
                transferResultBean?.txHashId ?: ""
            )
            SnackbarHelper.showInfo(formattedString)
        }
        // Copies the full receiverAddress, or an empty string when it is null, and reports it in a
        // snackbar.
        binding.receivedAddressValueCopy.onClickNotDouble { v ->
            ClipboardUtils.copy(this, transferResultBean?.receiverAddress ?: "")
            val formattedString = StringUtil.getFormattedString(
                R.string.red_packet_wallet_history_address_copied,
                transferResultBean?.receiverAddress ?: ""
            )
            SnackbarHelper.showInfo(formattedString)
        }
        // Binding runs once per instance; a toggle never rebinds this screen but opens a new
        // instance instead.
        bindDetails()
    }

    override fun initListeners() {
        // Registers the observer that receives the results of requests made by toggleSubBizType.
        observeHistory()
    }


    /**
     * Each emission goes to handleTransactionHistory, which acts only on a successful response
     * with at least one row.
     */
    private fun observeHistory() {
        // 交易历史，成功即拿到红包信息跳转红包详情页面
        viewModel.transactionHistoryBean.observe(this) { response ->
            handleTransactionHistory(response)
        }
    }



    /**
     * 用户token地址相关
     */
    fun bindUserTokenAddress() {
        // 仅红包接收记录展示，其余记录隐藏
        if (transferResultBean?.subBizType != "RED_PACKET_RECEIVE") {
            // Only a receive record keeps the creator-address view; bindDetails fills its text in
            // the receive branch.
            binding.userTokenAddress.visibility = View.GONE
        }
    }


    /**
     * 切换：红包发送 <-> 红包退款
     */
    fun toggleSubBizType() {
        // The opposite type is requested while this page's bean keeps its own, so every tap asks
        // for the same record. Other subBizType values are sent unchanged.
        var subBizType = transferResultBean?.subBizType
        // For example, a bean with RED_PACKET_SEND requests RED_PACKET_REFUND with its own bizType
        // and bizId, asking for the refund side of the same packet.
        if (subBizType == "RED_PACKET_SEND") {
            subBizType = "RED_PACKET_REFUND"
        } else if (subBizType == "RED_PACKET_REFUND") {
            subBizType = "RED_PACKET_SEND"
        }
        // No request is made when no bean was injected.
        transferResultBean?.let {
            viewModel.requestTransactionHistory(
                it.bizType,
                it.bizId,
                subBizType,
                PulseSettingManager.getCurrencySign()
            )
        }
    }



    /**
     * Fills every view in one pass: common fields first, then status, then one of three branches
     * by subBizType, then the time. Later steps overwrite earlier ones, so order matters; for
     * example, a successful refund record has detailsTvll shown by the status step and then hidden
     * again when fromRefunded is true.
     */
    fun bindDetails() {
        //网络
        bindUserTokenAddress()
        // An icon URL that is missing is passed as an empty string, with icon_coin_default as the
        // placeholder.
        binding.tokenCoinIv.loadWithPlaceholder(
            transferResultBean?.bizExtraInfoDTO?.redPacketTokenIconUrl ?: "",
            R.drawable.icon_coin_default
        )
        binding.tokenChainIv.loadWithPlaceholder(
            PulseWalletManager.getChainIconUrl(transferResultBean?.chainNameEnum ?: "")
        )
        // The hash is masked through maskAddress with 6 and 4 as its arguments; the text is empty
        // when there is no hash.
        binding.transactionHashValueTv.text =
            transferResultBean?.txHashId?.let { NumberFormatter.maskAddress(it, 6, 4) } ?: ""
        val message = transferResultBean?.bizExtraInfoDTO?.message
        // An empty or missing message falls back to the best-wishes string, so this row is never
        // blank unless the refund branch hides it.
        binding.instructionsValueTv.text =
            if (message?.isNotEmpty() == true) {
                transferResultBean?.bizExtraInfoDTO?.message
            } else {
                getString(R.string.red_packet_info_best_wishes)
            }
        binding.networkIv2.loadWithPlaceholder(
            PulseWalletManager.getChainIconUrl(transferResultBean?.chainNameEnum ?: "")
        )
        binding.networkValueTv.text =
            PulseWalletManager.getChainDisplayName(transferResultBean?.chainName ?: "")


        // Read once and reused for every fiat amount below.
        val currencySign: String = PulseSettingManager.getCurrencySign()
        binding.typeValueTv.text = transferResultBean?.bizExtraInfoDTO?.redPacketType ?: ""
        // The type text is set, but its row is always hidden.
        binding.typeLL.visibility = View.GONE

        // Any status other than the exact string SUCCESS, including null, counts as failed: red
        // text, failure banner shown and details row hidden, so a failed record can neither toggle
        // nor open the receive page.
        binding.statusValueTv.text =
            if (transferResultBean?.status == "SUCCESS") {
                binding.detailsTvll.visibility = View.VISIBLE
                binding.statusValueTv.setTextColor(
                    ColorUtils.getColor(R.color.white)
                )
                getString(R.string.red_packet_wallet_history_successful)
            } else {
                binding.statusValueTv.setTextColor(
                    ColorUtils.getColor(R.color.pulse_red_standard1)
                )
                binding.statusValueTv.visibility = View.VISIBLE
                binding.detailsTvll.visibility = View.GONE
                binding.failedTv.visibility = View.VISIBLE
                getString(R.string.red_packet_wallet_history_failed)
            }
        // Three layouts: RED_PACKET_SEND, RED_PACKET_RECEIVE, and everything else, including a
        // null type, which is treated as a refund record.
        val isTypeRedPacketSend =
            transferResultBean?.subBizType == "RED_PACKET_SEND"
        if (isTypeRedPacketSend) {
            // 红包
            binding.title.text = getString(R.string.red_packet_wallet_history_red_packet)
            //已发送
            binding.from.text =
                getString(R.string.red_packet_history_received_to) + " " + (transferResultBean?.bizExtraInfoDTO?.groupName
                    ?: "")
            //金额-
            binding.amount.text =
                "-" + NumberFormatter.formatDecimalDown(NumberUtils.parseDecimal(transferResultBean?.initiatorQuantity),4) + " " +
                        (transferResultBean?.symbol ?: "")
            //≈金额
            binding.fiatAmount.text =
                "≈" + NumberFormatter.formatDecimalDown(
                    NumberUtils.parseDecimal(transferResultBean?.initiatorVsAmt), 2, currencySign
                )

            //发送地址
            binding.receivedAddressTv.text = getString(R.string.red_packet_wallet_history_sent_address)
            // Send and refund records show initiatorAddress here; only the receive branch shows
            // receiverAddress.
            binding.receivedAddressValueTv.text =
                transferResultBean?.initiatorAddress?.let { NumberFormatter.maskAddress(it, 6, 4) }
                    ?: ""
            //退款记录
            val mRedPacketRefundedAmount =
                transferResultBean?.bizExtraInfoDTO?.redPacketRefundedAmount
            // The refund row appears only when redPacketRefundedAmount is non-empty and not the
            // literal string "0". For example, null or "0" hides it, while "2.5" shows it passed
            // through formatDecimalDown with 4 places and followed by the token symbol.
            if (!mRedPacketRefundedAmount.isNullOrEmpty()) {
                if (mRedPacketRefundedAmount != "0") {
                    binding.refundRecordsTvll.visibility = View.VISIBLE
                    // 已退款金额
                    val mRedPacketRefundedAmountTv =
                        NumberFormatter.formatDecimalDown(NumberUtils.parseDecimal(mRedPacketRefundedAmount),4)
                    binding.refundRecordsValueTv.text =
                        StringUtil.getFormattedString(
                            R.string.red_packet_wallet_history_refunded_amount_symbol,
                            mRedPacketRefundedAmountTv, transferResultBean?.symbol ?: ""
                        )
                } else {
                    binding.refundRecordsTvll.visibility = View.GONE
                }
            } else {
                binding.refundRecordsTvll.visibility = View.GONE
            }
            // 查看更多
            binding.detailsValueTv.text = getString(R.string.red_packet_wallet_history_more)

            val chainName = transferResultBean?.chainName ?: ""
            val chainConfig = PulseWalletManager.getChainConfigByKey(chainName)
            val nativeTokenSymbol = chainConfig?.nativeTokenSymbol ?: ""
            // The gas value is formatted with 2 places and its own sign, or shown as "--" when the
            // bean has no gas amount; the receive branch repeats the same rule.
            binding.networkFeeValueTv.text =
                transferResultBean?.gasVsAmount?.amount?.let {
                    NumberFormatter.formatCharSequenceUp(
                        it,
                        2,
                        transferResultBean?.gasVsAmount?.sign ?: "",
                    )
                } ?: "--"

        } else {
            val isTypeRedPacketReceive =
                transferResultBean?.subBizType == "RED_PACKET_RECEIVE"
            if (isTypeRedPacketReceive) {
                binding.receivedAddressTv.text =
                    getString(R.string.red_packet_wallet_history_received_address)
                // The receive branch is the only one that shows the receiver's own address under
                // the received-address label.
                binding.receivedAddressValueTv.text =
                    transferResultBean?.receiverAddress?.let { NumberFormatter.maskAddress(it, 6, 4) }
                        ?: ""
                binding.refundRecordsTvll.visibility = View.GONE
                val chainName = transferResultBean?.chainName ?: ""
                val chainConfig = PulseWalletManager.getChainConfigByKey(chainName)
                val nativeTokenSymbol = chainConfig?.nativeTokenSymbol ?: ""
                val gasVsAmountCS = transferResultBean?.gasVsAmount?.amount
                val formatCharSequenceUp = gasVsAmountCS?.let {
                    NumberFormatter.formatCharSequenceUp(
                        it,
                        2,
                        transferResultBean?.gasVsAmount?.sign ?: "",
                    )
                } ?: "--"
                binding.networkFeeValueTv.text = formatCharSequenceUp
                binding.title.text = getString(R.string.red_packet_wallet_history_red_packet)
                binding.from.text =
                    StringUtil.getFormattedString(
                        R.string.red_packet_wallet_history_from,
                        transferResultBean?.bizExtraInfoDTO?.redPacketCreatedUsername ?: ""
                    )
                // Fills the creator-address view that bindUserTokenAddress leaves visible only for
                // receive records.
                binding.userTokenAddress.text =
                    transferResultBean?.bizExtraInfoDTO?.redPacketCreatedAddress?.let {
                        NumberFormatter.maskAddress(
                            it,
                            6,
                            4
                        )
                    } ?: ""
                binding.detailsValueTv.text =
                    getString(R.string.red_packet_wallet_history_more)
                val isStatusSuccess = transferResultBean?.status == "SUCCESS"
                // Only a successful receive shows the green +amount and its fiat value. Otherwise
                // the amount is "-- " plus the symbol, and the fiat text is the currency sign
                // followed by "--".
                if (isStatusSuccess) {
                    // +金额
                    binding.amount.text = "+" + NumberFormatter.formatDecimalDown(
                        NumberUtils.parseDecimal(transferResultBean?.receiverQuantity),4
                    ) + " " + (transferResultBean?.symbol ?: "")
                    binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                    //≈金额
                    binding.fiatAmount.text = "≈" + NumberFormatter.formatDecimalDown(
                        NumberUtils.parseDecimal(transferResultBean?.receiverVsAmt), 2, currencySign
                    )
                } else {
                    binding.amount.text = "-- " + (transferResultBean?.symbol ?: "")
                    binding.fiatAmount.text = "$currencySign--"
                }
            } else {
                // 退款记录
                binding.receivedAddressTv.text =
                    getString(R.string.red_packet_wallet_history_received_address)
                // Refund records reuse the group label and show receiverQuantity in green with a
                // plus sign; the fee and instructions rows are hidden.
                binding.refundRecordsTvll.visibility = View.GONE
                binding.from.text =
                    getString(R.string.red_packet_history_received_to) + " " + ((transferResultBean?.bizExtraInfoDTO?.groupName)
                        ?: "")
                // 红包已退款
                binding.title.text = getString(R.string.red_packet_wallet_history_red_packet_refunded)
                // +金额 USDT
                binding.amount.text = "+" + NumberFormatter.formatDecimalDown(
                    NumberUtils.parseDecimal(transferResultBean?.receiverQuantity),4
                ) + " " + (transferResultBean?.symbol ?: "")
                binding.amount.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                //≈1004.1 USD
                binding.fiatAmount.text = "≈" + NumberFormatter.formatDecimalDown(
                    NumberUtils.parseDecimal(transferResultBean?.receiverVsAmt),2, currencySign
                )
                // 查看原订单
                binding.detailsValueTv.text =
                    getString(R.string.red_packet_wallet_history_view_original_order)
                // 网络费用隐藏
                binding.networkFeeTvLL.visibility = View.GONE
                // 说明隐藏
                binding.instructionsTvLL.visibility = View.GONE
                //发送地址
                binding.receivedAddressValueTv.text =
                    transferResultBean?.initiatorAddress?.let { NumberFormatter.maskAddress(it, 6, 4) }
                        ?: ""
                // This runs after the status step, which may have just made the row visible for a
                // SUCCESS record.
                if (fromRefunded == true) {
                    //如果从红包退款信息进入，则隐藏"查看原订单"
                    binding.detailsTvll.visibility = View.GONE
                }
            }
        }
        // 转账时间
        binding.refundedTimeValueTv.text =
            DateUtil.formatTime(
                transferResultBean?.bizTime ?: 0L,
                DateUtil.DEFAULT_PATTERN
            )
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Applied after the base settings: full screen with the status bar colour cleared.
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch is reported to the gesture instrument before normal dispatch; the result is
        // the base class's.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Create, restart, resume and start wrap super between begin and end calls; stop and key
        // presses only report before super.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private companion object {
        private fun handleTransactionHistory(
            response: ApiResponse2<*>?
        ) {
            // Ignores null and unsuccessful responses; only a non-empty rows list leads to
            // navigation.
            if (response != null && response.isSuccess) {
                val responseData = response.getResponseData() as TransactionHistoryBean?
                if (responseData?.rows != null && responseData.rows?.isNotEmpty() == true) {
                    val responseData = response.getResponseData() as TransactionHistoryBean?
                    responseData?.let {
                        // Opens another instance with the first row and fromRefunded true, which
                        // stops that instance from toggling again and, on a refund record, hides
                        // its view-original-order row. Being in the companion, it uses only
                        // ARouter and no activity state.
                        ARouter.getInstance()
                            .build("/chat/RedPacketHistoryDetailActivity")
                            .withParcelable(
                                "router_param_red_packet_history_detail_bean",
                                it.rows?.get(0)
                            )
                            .withBoolean(
                                "router_param_red_packet_history_detail_from_refunded",
                                true
                            )
                            .navigation()
                    }
                }
            }
        }
    }
}

/*
 * Shows the details of a single wallet transfer held in a TransferResultBean passed through the
 * launching intent. shouldInitialize runs ARouter injection and copies intentBean into bean. It
 * returns false when the intent carries none. initView then works out the transfer direction once
 * and passes it to bindParties, then calls bindTokenInfo and fills in amounts, fiat value, type
 * title, message and status. Because bean is lateinit, bindTokenInfo, bindParties and initView
 * must run only after shouldInitialize has returned true.
 */
package com.selnenor.pulse.ui.social.transaction.transfer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.databinding.ActivityChatTransferHistoryBinding
import com.selnenor.pulse.ui.base.BaseBindingActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.config.ApiConfig
import app.ext.setVisibleIf
import numeric.ViewClickBinder
import numeric.toNumber
import app.util.NumberFormatter

@Route(path = "/chat/TransferHistoryActivity")
class ChatTransferHistoryActivity : BaseBindingActivity<ActivityChatTransferHistoryBinding>() {
    /**
     * JvmField exposes a plain field so the injector can assign it directly. The Autowired name
     * must match the extra key the injector reads.
     */
    @JvmField
    @Autowired(name = "router_param_chat_transfer_history_bean")
    var intentBean: TransferResultBean? = null

    /**
     * Non-null copy of intentBean. Reading it before shouldInitialize succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: TransferResultBean

    override fun setupListeners() {
        ViewClickBinder.setOnClick(binding.backIv, action = {
            finish()
        })
    }

    override fun shouldInitialize(): Boolean {
        // Injection has to come before the null check, since it is what fills intentBean from the
        // intent.
        ARouter.getInstance().inject(this)
        if (intentBean == null) {
            return false
        }
        bean = intentBean!!
        return true
    }

    fun bindTokenInfo() {
        var url = bean.symbolIconUrl
        // An empty icon URL falls back to an asset URL built from the symbol. The placeholder
        // shows while Glide loads the image.
        if (url.isEmpty()) {
            url = ApiConfig.getAssetUrl(bean.symbol)
        }
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivSymbol)
        // When no chain config exists for chainNameEnum, neither chain icon is loaded and the
        // chain name shown is getChainDisplayName("--").
        val chainConfig = PulseWalletManager.getChainConfigs()[bean.chainNameEnum]
        if (chainConfig != null) {
            Glide.with(this)
                .load(chainConfig.iconUrl)
                .into(binding.ivChain)
            Glide.with(this)
                .load(chainConfig.iconUrl)
                .into(binding.networkIv2)
        }

        val chainName = chainConfig?.chainName ?: "--"
        binding.tvChain.text = PulseWalletManager.getChainDisplayName(chainName)

        val feeItem = bean.gasVsAmount
        // Fee text is formatted with 2 decimals and the fee's sign, which defaults to an empty
        // string. It is "--" when there is no gas item or no amount.
        val feeText = feeItem?.amount?.let { amount ->
            val sign = feeItem.sign ?: ""
            NumberFormatter.formatCharSequenceUp(amount, 2, sign)
        } ?: "--"
        binding.tvNetworkCost.text = feeText
    }

    fun bindParties(isReceiveFlow: Boolean) {
        val extra = bean.bizExtraInfoDTO
        // otherUserName and mineUserName swap roles by direction, and the title below picks
        // whichever one holds counterpartyUserNickName. A null nickname leaves a bare "@".
        val otherUserName = if (isReceiveFlow)
            extra?.counterpartyUserNickName
        else
            extra?.userNickName
        val mineUserName = if (isReceiveFlow)
            extra?.userNickName
        else
            extra?.counterpartyUserNickName

        // Both directions show the counterparty's nickname.
        val title = "${if (isReceiveFlow) getString(R.string.pulse_wallet_from) else getString(R.string.pulse_wallet_to)} @${(if (isReceiveFlow) otherUserName else mineUserName).orEmpty()}"
        binding.tvToSender.text = title

        // Shows the other side's address, masked: the initiator when receiving, the receiver when
        // sending.
        val counterpartyAddress = if (isReceiveFlow) bean.initiatorAddress else bean.receiverAddress
        binding.tvToAddress.text = NumberFormatter.maskString(counterpartyAddress)
    }

    override fun initView() {
        // Without a sub-type, the transfer is incoming when it was sent to this wallet's address.
        val isReceive = if (bean.subBizType.isNullOrEmpty()) {
            // Plain string equality, so any difference in the stored address text makes the
            // transfer count as outgoing.
            bean.receiverAddress == PulseWalletManager.getWalletAddressByChain(bean.chainName)
        } else {
            // Any sub-type other than "TRANSFER_IN" is treated as outgoing.
            bean.subBizType == "TRANSFER_IN"
        }
        bindParties(isReceive)
        bindTokenInfo()

        // Receiving shows the receiver's quantity and fiat amount, sending shows the initiator's.
        // Quantities use 4 decimals and fiat uses 2 decimals with the user's currency sign.
        val amount = if (isReceive) {
            NumberFormatter.formatRounded(bean.receiverQuantity.toNumber(), 4)
        } else {
            NumberFormatter.formatFixedSigned(bean.initiatorQuantity.toNumber(), 4)
        }

        val usdAmount = if (isReceive) {
            NumberFormatter.formatFixedSigned(bean.receiverVsAmt.toNumber(), 2, PulseSettingManager.getCurrencySign())
        } else {
            NumberFormatter.formatFixedUp(bean.initiatorVsAmt.toNumber(), 2, PulseSettingManager.getCurrencySign())
        }

        // For example, amount text 1.2345, symbol ETH and fiat text $3.10 give "1.2345 ETH
        // ($3.10)".
        binding.tvTotal.text = "%s %s (%s)".format(amount, bean.symbol, usdAmount)

        val sign = if (isReceive) "+" else "-"
        // The explicit +/- prefix and the colour (green for incoming) mark the direction on the
        // headline amount.
        binding.tvTotalAmount.text = "%s%s %s".format(sign, amount, bean.symbol)
        val numberTextColor = if (isReceive) R.color.pulse_green1 else R.color.pulse_text1
        binding.tvTotalAmount.setTextColor(getColor(numberTextColor))
        binding.tvTotalFiat.text = "≈%s".format(usdAmount)

        binding.tvTypeTitle.text = if (isReceive) {
            getString(R.string.pulse_transferIn)
        } else {
            getString(R.string.pulse_transferOut)
        }

        val message = bean.bizExtraInfoDTO?.message
        // The instruction block is shown only when the transfer carries a non-empty message.
        binding.layoutInstruction.setVisibleIf { !message.isNullOrEmpty() }
        binding.tvInstruction.text = message ?: ""

        // Any status other than "SUCCESS" or "FAIL", null included, is shown as still
        // transferring.
        when (bean.status) {
            "SUCCESS" -> {
                // Only a successful transfer shows its business time; the other states show a
                // status text in this slot instead.
                binding.tvDesc.text = DateUtil.formatTime(bean.bizTime, DateUtil.DATE_TIME_PATTERN)
                binding.tvDesc.setTextColor(getColor(R.color.pulse_text3_standard1))
                binding.tvStaus.setTextColor(getColor(R.color.pulse_text1))
                binding.tvStaus.text = getString(R.string.pulse_wallet_success)
            }

            "FAIL" -> {
                binding.tvDesc.setTextColor(getColor(R.color.pulse_red_standard1))
                binding.tvDesc.text = getString(R.string.pulse_wallet_failed)
                binding.tvStaus.setTextColor(getColor(R.color.pulse_red_standard1))
                binding.tvStaus.text = getString(R.string.pulse_wallet_failed)

            }

            else -> {
                binding.tvDesc.setTextColor(getColor(R.color.pulse_text3_standard1))
                binding.tvDesc.text = getString(R.string.pulse_transferring)
                binding.tvStaus.text = getString(R.string.pulse_transferring)
                binding.tvStaus.setTextColor(getColor(R.color.pulse_text3_standard1))
            }
        }
    }

    companion object
}

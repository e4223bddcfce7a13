/*
 * Shows a confirmation dialog for claiming a red packet. It fills the token, chain, network fee
 * and masked wallet address from redPacketInfo and fee. When a ValreRiaBean is given, the user can
 * pick which ValreRia item pays the fee. bindViews picks an item to match the fee quantity and
 * then calls refreshFeeState, which redraws the fee row and enables Confirm only while an item is
 * selected. Picker callbacks replace valreRia and redraw. Every way out goes through dismiss,
 * which reports onCancel unless onConfirm already ran.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.dialog.BaseViewBindingDialog
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogClaimRedPacketConfirmBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import ext.bindClick
import ext.toSafeBigDecimal
import ext.toSafeDouble
import app.util.formatDecimalUp
import formatting.formatRounded
import app.util.maskString
import valreria.ValreRiaSelector
import app.wallet.valreria.ValreRiaUtils
import app.wallet.model.amountToDecimal
import viewext.isVisibleIf
import java.math.BigDecimal

class RedPacketClaimConfirmDialog(
    context: Context,
    private val fee: FeeBean?,
    private var valreRia: ValreRiaBean?,
    private val redPacketInfo: RedPacketInfoBean,
    private val onConfirm: (RedPacketInfoBean, ValreRiaItemBean?) -> Unit,
    private val onCancel: () -> Unit
) : BaseViewBindingDialog<DialogClaimRedPacketConfirmBinding>(context) {

    /**
     * Set before onConfirm runs, so the dismiss that follows does not also report a cancel.
     */
    private var confirmed = false
    /**
     * Set after super.dismiss; showFee checks it and skips the Glide icon load once the dialog is
     * gone, such as when a picker callback arrives late.
     */
    private var dismissed = false

    override fun createBinding() = DialogClaimRedPacketConfirmBinding.inflate(LayoutInflater.from(context))

    private fun hasNoValreRia(): Boolean = valreRia == null

    override fun bindViews(view: View) {
        val chain = redPacketInfo.chain.orEmpty()
        binding.apply {
            tvSymbol.text = "??? %s".format(redPacketInfo.tokenSymbol ?: "--")
            val chainName = PulseWalletManager.getChainDisplayName(chain)
            // An empty display name falls back to "--", like the other missing fields.
            tvChain.text = if (chainName.length == 0) "--" else chainName
            PulseWalletManager.getChainConfigByName(chain)?.let {
                Glide.with(ivChain).load(it.iconUrl).into(ivChain)
            }
            tvNum.text = "%s %s".format(
                fee?.quantity?.let { it.toSafeDouble().formatRounded(8) } ?: "--",
                fee?.token?.symbol ?: "--"
            )
            tvValue.text = "\u2248%s".format(
                fee?.vsAmount
                    ?.let { it.amountToDecimal().formatDecimalUp(2, it.sign) }
                    ?: (PulseSettingManager.getCurrencySign() + "--")
            )
            tvAddress.text = PulseWalletManager.getWalletAddressByChain(chain)
                ?.let { it.maskString() }
                ?: "--"

            // The discount tip shows only when there is no ValreRia bean.
            tvDiscount.isVisibleIf { hasNoValreRia() }

            // With no bean, refreshFeeState is not called here, so Confirm keeps the enabled state
            // it has in the layout.
            if (valreRia == null) {
                layoutPayFee.isVisible = false
            } else {
                layoutAddAsset.bindClick {
                    onAddAssetClick(it)
                }
                layoutPayFee.isVisible = true
                // computeSelectValreRiaBean gets the fee quantity and a zero second amount, which
                // matches the zero input the picker is given.
                valreRia?.also {
                    // Must run before refreshFeeState, which reads the selectValreRia this
                    // computes for the fee quantity.
                    it.computeSelectValreRiaBean(fee?.quantity?.toSafeBigDecimal(), BigDecimal.ZERO)
                }
                refreshFeeState()
                layoutPayFee.bindClick {
                    onPayFeeClick(it)
                }
            }

            tvCancel.bindClick {
                onCancelClick(it)
            }
            tvConfirm.bindClick {
                onConfirmClick(it)
            }
        }
    }

    /**
     * dismiss runs first, so onCancel fires before the wallet screen opens.
     */
    private fun onAddAssetClick(view: View) {
        dismiss()
        SocialTradeMainActivity.startWithSecondTab(context)
    }

    private fun onPayFeeClick(view: View) {
        openValreRiaPicker()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmed = true
        // selectValreRia is null here when no bean was given; in that case Confirm is not gated by
        // refreshFeeState.
        onConfirm(redPacketInfo, valreRia?.selectValreRia)
        dismiss()
    }

    private fun openValreRiaPicker() {
        // Input is zero and the gas fee is the fee quantity. Both onSelect and onUpdate replace
        // the whole bean and redraw.
        ValreRiaSelector.showValreRiaDialog(
            context = context,
            chainName = redPacketInfo.chain.orEmpty(),
            input = BigDecimal.ZERO,
            gasFee = fee?.quantity.toSafeBigDecimal(),
            tokenAddress = redPacketInfo.tokenAddress.orEmpty(),
            valreRiaBean = valreRia,
            enableUseGasTokenPayGas = true,
            onSelect = {
                valreRia = it
                refreshFeeState()
            },
            onUpdate = {
                valreRia = it
                refreshFeeState()
            }
        )
    }

    /**
     * Picks one of three displays. If an item is selected, its fee shows and the warning hides. If
     * the user chose an item but it cannot cover the fee, its fee shows with a no-gas warning
     * naming its symbol. Otherwise the native item's fee shows, or a blank fee view if there is
     * none, with a no-pay-token warning. With no bean, the warning layout is left as it is.
     */
    private fun refreshFeeState() {
        val master = valreRia
        binding.tvConfirm.isEnabled = master?.selectValreRia != null
        if (master == null) {
            resetFeeView()
            return
        }

        val selectedValreRia = master.selectValreRia
        if (selectedValreRia != null) {
            binding.layoutAssetNotEnough.isVisible = false
            showFee(selectedValreRia)
            return
        }

        val nonEnoughValreRia = master.getUserSelectValreRia()
        if (nonEnoughValreRia != null) {
            showFee(nonEnoughValreRia)
            showAssetNotEnough(StringUtil.getFormattedString(R.string.red_packet_err_no_gas, nonEnoughValreRia.symbol ?: "--"))
            return
        }

        master.getNativeValreRia()?.let { showFee(it) } ?: resetFeeView()
        showAssetNotEnough(context.getString(R.string.pulse_no_pay_token))
    }

    private fun resetFeeView() {
        // Invisible rather than gone, so the row keeps its width.
        binding.tvFeeNum.isInvisible = true
        binding.ivFeeSymbol.setImageResource(R.drawable.icon_coin_default)
    }

    /**
     * Every call here uses the default, so the add-asset entry always shows with the warning.
     */
    private fun showAssetNotEnough(text: CharSequence, showAddAsset: Boolean = true) {
        binding.layoutAssetNotEnough.isVisible = true
        binding.tvAssetNotEnoughTips.text = text
        binding.layoutAddAsset.isVisibleIf { showAddAsset }
    }

    /**
     * The amount comes from ValreRiaUtils.computeFeeAmount for the fee quantity and is formatted
     * to 8 decimals.
     */
    private fun showFee(valreRiaBean: ValreRiaItemBean) {
        binding.tvFeeNum.isInvisible = false
        binding.tvFeeNum.text = "%s %s".format(
            ValreRiaUtils.computeFeeAmount(valreRiaBean, fee?.quantity.toSafeBigDecimal()).formatDecimalUp(8),
            valreRiaBean.symbol
        )
        if(!dismissed){
            Glide.with(context).load(valreRiaBean.logoUrl).into(binding.ivFeeSymbol)
        }
    }

    /**
     * Cancel, add-asset and any other close that is not Confirm all end in onCancel.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true
        if (!confirmed) {
            onCancel()
        }
    }
}

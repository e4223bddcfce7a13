/*
 * Confirmation dialog for a transfer that shows sender, receiver, chain, gas fee and total, and
 * enables the confirm button only while the checks pass. updateSummary fills the fee and total
 * rows, checks that the native balance left after the send stays above the chain's minimum, and
 * shows the selected valreria's fee row. fee and price are held in mutable fields, and
 * setFeeAndPrice replaces them and reruns updateSummary. bindViews fills the static rows, runs the
 * summary, starts an asynchronous first-deployment check for Solana, and wires the confirm button,
 * which dismisses the dialog and then calls onConfirm.
 */
package app.wallet.transfer2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogTransferConfirmBinding
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.TransferUserBean
import app.ui.dialog.BaseViewBindingDialog
import ext.bindClick
import ext.toBigDecimal
import ext.toNumber
import ext.toScale
import formatting.format
import formatting.formatDecimalTrimmed
import formatting.formatPrice
import formatting.formatUp
import formatting.truncateString
import image.loadImage
import app.wallet.valreria.ValreRiaUtils
import app.wallet.model.priceToDecimal
import app.ext.setVisibleIf
import java.math.BigDecimal

class TransferConfirmDialog(context: Context,
                            val sender: PulseUserInfo,
                            val receiver: TransferUserBean,
                            val receiverAddress: String,
                            val sendItem: BalanceItem,
                            val valreRia: ValreRiaBean,
                            fee: FeeBean?,
                            price: PriceBean?,
                            val inputValue: String,
                            val onConfirm: () -> Unit) :
    BaseViewBindingDialog<DialogTransferConfirmBinding>(context) {
    /**
     * The constructor values are copied into mutable fields so setFeeAndPrice can replace them
     * later.
     */
    private var fee: FeeBean? = fee
    private var price: PriceBean? = price

    private fun checkFirstDeployment() {
        // Only Solana, matched case-insensitively, gets the deployment check; other chains never
        // call ensureChainReady.
        if (!"solana".equals(sendItem.chainName, ignoreCase = true)) {
            return
        }
        PulseWalletManager.ensureChainReady(
            chainName = sendItem.chainName,
            onSuccess = ::updateFirstDeployedTip,
            onFail = ::ignoreError
        )
    }

    private fun updateFirstDeployedTip(isDeployed: Boolean) {
        // The first-deployment tip is shown only when the chain reports it is not yet deployed.
        binding.firstDeployedTv.setVisibleIf { !isDeployed }
    }

    /**
     * A failed readiness check leaves the tip as it already is.
     */
    private fun ignoreError(err: SelnenorException) {
        // Errors are ignored here
    }

    private fun onConfirmClicked(v: View) {
        // The dialog is dismissed before onConfirm runs, so the callback runs with the dialog
        // already closed.
        dismiss()
        onConfirm()
    }

    private fun isPulseScoreValreRia(item: ValreRiaItemBean): Boolean {
        return item.isPulseScore
    }

    private fun updateSummary() {
        val nativeValreRia = valreRia.getNativeValreRia()
        // Shows the fee's vsAmount rounded up to 2 decimals with its own sign, or "--" when the
        // fee or its vsAmount is missing.
        binding.tvGasFee.text = String.format(
            "%s",
            fee?.vsAmount?.let { it.amount.formatUp(2, it.sign) } ?: "--"
        )
        // The amount is shown with 4 decimals and the token symbol, plus a fiat estimate; for
        // example, input 1.5 at price 2000 gives about 3000.00 with the currency sign, or "--"
        // when there is no price.
        binding.tvTotal.text = String.format(
            "%s %s (≈%s)",
            inputValue.toNumber().format(4),
            sendItem.symbol,
            price?.let {
                inputValue.toBigDecimal().multiply(it.priceToDecimal())
                    .formatPrice(2, PulseSettingManager.getCurrencySign())
            } ?: "--"
        )

        // Check minimum send limit
        val config = PulseWalletManager.getChainConfigByName(sendItem.chainName)
        // With no chain config, or a limit of zero or less, the whole minimum-balance check is
        // skipped.
        val minLimit = config?.minTradeLimit?.toBigDecimal() ?: BigDecimal.ZERO
        if (config != null && minLimit > BigDecimal.ZERO) {
            // Calculate total cost (amount + fee if sending native token, or just fee for others)
            val isNativeToken = sendItem.tokenAddress == ""
            // Native example: sending 1.0 with a fee quantity of 0.01 costs 1.01; for a non-native
            // token only the 0.01 fee comes out of the native balance.
            val totalCost = if (isNativeToken) {
                val amount = inputValue.toBigDecimal()
                val feeAmount = fee?.quantity.toBigDecimal()
                amount + feeAmount
            } else {
                fee?.quantity.toBigDecimal()
            }

            // Get remaining balance (balance - total cost)
            val balance = if (nativeValreRia != null || sendItem.tokenAddress != "") {
                nativeValreRia?.balance.toBigDecimal()
            } else {
                sendItem.quantity
            }
            // Example: balance 1.02 minus cost 1.01 leaves 0.01, so with a minimum of 0.05 the
            // error tip is shown and confirm is disabled.
            val remainingBalance = balance - totalCost

            // Check if remaining balance is below minimum limit
            if (remainingBalance < minLimit) {
                // The minimum is shown with at most 8 decimals and the chain's native symbol.
                val minAmount = minLimit.formatDecimalTrimmed(8)
                val nativeSymbol = config.nativeTokenSymbol
                binding.tvErrorTips.text = StringUtil.getFormattedString(
                    R.string.pulse_send_remain_min,
                    minAmount,
                    nativeSymbol
                )
                // No method in this class re-enables the button or clears this tip, so a later
                // updateSummary cannot undo it.
                binding.tvConfirm.isEnabled = false
            }
        }
        val selectValreRia = valreRia.selectValreRia
        // Without a selected valreria, both the fee row and the free tag are hidden.
        if (selectValreRia == null) {
            binding.layoutPayFee.visibility = View.GONE
            binding.tvFree.visibility = View.GONE
        } else {
            binding.layoutPayFee.visibility = View.VISIBLE
            showValreRiaFee(selectValreRia)
        }
    }

    override fun createBinding(): DialogTransferConfirmBinding {
        return DialogTransferConfirmBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * canConfirm can only disable the button; passing true leaves whatever state updateSummary
     * set.
     */
    fun setFeeAndPrice(price: PriceBean?, fee: FeeBean?, canConfirm: Boolean) {
        this.fee = fee
        this.price = price
        updateSummary()
        if (!canConfirm) {
            binding.tvConfirm.isEnabled = false
        }
    }

    /**
     * The parameter shadows the dialog's valreRia property; the fee is converted into this item's
     * units and shown with its decimals, or "--" before any fee is known.
     */
    fun showValreRiaFee(valreRia: ValreRiaItemBean) {
        val quantity = fee?.quantity
        binding.tvFeeNum.text = if (quantity == null) {
            "--"
        } else {
            String.format(
                "%s %s",
                ValreRiaUtils.computeFeeAmount(
                    valreRia,
                    quantity.toBigDecimal()
                ).formatDecimalTrimmed(valreRia.decimals.toScale()),
                valreRia.symbol
            )
        }
        // The item's logo is loaded even when the fee amount is still "--".
        loadImage(binding.ivFeeSymbol, valreRia.logoUrl)
        // The free tag is shown only for a Pulse-score valreria.
        binding.tvFree.setVisibleIf { isPulseScoreValreRia(valreRia) }
    }

    /**
     * Runs when the view is bound and fills the sender and receiver names and addresses in
     * shortened form.
     */
    override fun bindViews(view: View) {
        // Set sender, receiver and chain info
        val fromWallet = PulseWalletManager.getWalletAddressByChain(sendItem.chainName)
        binding.tvFrom.text = "${sender.nickName?.truncateString(8, 0)} (${fromWallet?.truncateString()})"
        binding.tvTo.text = "${receiver.nickname?.truncateString(8, 0)} (${receiverAddress.truncateString()})"
        binding.tvChain.text = PulseWalletManager.getChainDisplayName(sendItem.chainName)
        // The chain icon is looked up by chainNameEnum, not by chainName, and falls back to an
        // empty URL when no config matches.
        val chainIconUrl = PulseWalletManager.getChainConfigs()[sendItem.chainNameEnum]?.iconUrl ?: ""
        loadImage(binding.ivChain, chainIconUrl)

        // Set summary info
        updateSummary()

        // The deployment check starts after the summary is filled, so the tip may appear later,
        // when the callback returns.
        checkFirstDeployment()
        // Set confirm button
        binding.tvConfirm.bindClick { onConfirmClicked(it) }
    }
}

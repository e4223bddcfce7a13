/*
 * Shows the estimated gas fee for a mint on the wallet's chain, in native units and in USD, and
 * lets the user confirm only when the native balance covers it. bindViews fills the header, then
 * starts four independent async loads: asset decimals, USD price, wallet balance and gas price.
 * Their callbacks write the shared fields gasFee, tokenPrice, decimals and nativeBalance, and each
 * redraws through updateFeeDisplay or updateButtonState, so results may arrive in any order. Each
 * successful gas fetch restarts a 60-second countdown whose finish refetches gas and price, and
 * dismiss cancels that loop.
 */
package app.wallet.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.net.callback.SelnenorCallback
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogMintGasFeeTipsBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.ui.dialog.BaseViewBindingDialog
import numeric.NumberUtils
import app.ui.SnackbarHelper
import app.util.AmountFormat
import app.util.NumberFormatter
import wallet2.BalanceQuery
import kotlin.math.pow

/**
 * onConfirm runs only from the confirm button, after the dialog has been dismissed.
 */
class GasFeeDialog(
    context: Context,
    private val chainInfo: SmartWalletInfo,
    private val onConfirm: () -> Unit,
) : BaseViewBindingDialog<DialogMintGasFeeTipsBinding>(context) {

    /**
     * Created in initTimer from bindViews and restarted by every successful gas fetch while the
     * dialog is showing.
     */
    private lateinit var mTimer: CountDownTimer
    private var nativeBalance: BalanceItem? = null
    /**
     * Gas fee in whole native units; any negative value means not fetched yet, which shows the
     * placeholder and keeps confirm disabled.
     */
    private var gasFee: Double = -1.0
    /**
     * USD price of the native token; 0 or less means unknown, so the USD part shows the
     * placeholder.
     */
    private var tokenPrice = 0.0
    /**
     * Divisor exponent for the raw gas value; starts at 18 and is replaced from the asset config,
     * which also falls back to 18.
     */
    private var decimals = 18
    /**
     * Chain key sent to the price and asset config queries; bindViews replaces it before any query
     * runs.
     */
    private var chain = "OPTIMISM"

    override fun bindViews(root: View) {
        // Key of the visible chain config matching this wallet's chain.
        chain =
            PulseWalletManager.getChainConfigs().firstNotNullOfOrNull { if (it.value.isShow && it.value.chainName == chainInfo.chainName) it.key else null }
                ?: "OPTIMISM"
        binding.tvChainName.text = PulseWalletManager.getChainDisplayName(chainInfo.chainName)

        Glide.with(context)
            .load(PulseWalletManager.getChainConfigByName(chainInfo.chainName)?.iconUrl)
            .into(binding.ivChain)
        binding.tvWalletAddress.text =
            NumberFormatter.maskAddress(chainInfo.address, 6, 4)
        binding.tvDomain.text = "https://wallet.example/"
        // initTimer must run before fetchGasPrice, because the gas success callback starts mTimer.
        initTimer()
        loadAssetConfig()
        fetchTokenPrice()
        loadBalance()
        fetchGasPrice()
        binding.tvCancel.setOnClickListener(::onCancelClicked)
        binding.tvConfirm.setOnClickListener(::onConfirmClicked)
        // Nothing has loaded yet, so confirm starts disabled and the error tip hidden.
        updateButtonState()
    }

    override fun dismiss() {
        super.dismiss()
        mTimer.cancel()
    }

    override fun createBinding(): DialogMintGasFeeTipsBinding {
        return DialogMintGasFeeTipsBinding.inflate(LayoutInflater.from(context))
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Dismissing first also cancels the countdown before the caller's action runs.
        dismiss()
        onConfirm.invoke()
    }

    private fun initTimer() {
        binding.countDownTv.text = context.getString(R.string.pulse_wallet_updating)
        // Counts 60 s with a tick each second; onTick shows whole seconds left, e.g. 42500 ms left
        // shows 42. On finish it refetches gas and price, and the gas callback starts the
        // countdown again.
        mTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.countDownTv.text = context.getString(R.string.pulse_wallet_updating)
                fetchGasPrice()
                fetchTokenPrice()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.countDownTv.text =
                    StringUtil.getFormattedString(
                        R.string.pulse_wallet_update_quote,
                        (millisUntilFinished / 1000).toString()
                    )
            }
        }
    }

    private fun updateFeeDisplay() {
        val gasFeeTxt = if (gasFee < 0) context.getString(R.string.default_place_txt)
        else AmountFormat.formatFixedAmount(gasFee, 8)
        // With gasFee 0.00021 and tokenPrice 3000 the USD part is the formatted product 0.63; the
        // native part is fixed at 8 decimals.
        val gasFeeU = if (tokenPrice <= 0.0 || gasFee < 0) context.getString(R.string.default_place_txt)
        else AmountFormat.formatAmount(NumberUtils.multiply(gasFee, tokenPrice))
        val feeText = "$gasFeeTxt ETH($gasFeeU)"
        binding.tvGasFee.text = feeText
        // The fee line and the total line get the same text.
        binding.tvTotalPrice.text = feeText
        updateButtonState()
    }

    /**
     * Three outcomes: fee or balance unknown disables confirm with no tip; balance below fee
     * disables it and shows the tip; balance equal to or above the fee enables it.
     */
    private fun updateButtonState() {
        // Local copy lets the mutable field smart-cast after the null check.
        val nativeBalance = nativeBalance
        if (nativeBalance == null || gasFee < 0) {
            binding.tvConfirm.isEnabled = false
            binding.tvErrorTips.isVisible = false
        } else {
            if (nativeBalance.quantity < gasFee.toBigDecimal()) {
                binding.tvConfirm.isEnabled = false
                binding.tvErrorTips.isVisible = true
            } else {
                binding.tvConfirm.isEnabled = true
                binding.tvErrorTips.isVisible = false
            }
        }
    }

    private fun loadBalance() {
        val chainKeyByName = PulseWalletManager.getChainKeyByName(chainInfo.chainName)
        // Uses the key from getChainKeyByName, not the chain field used by the price queries. The
        // entry with an empty token address becomes nativeBalance; if none matches it stays null
        // and confirm stays disabled.
        PulseWalletManager.getBalance(BalanceQuery("SMART", chain = chainKeyByName), { assetBalance: WalletBalanceBean ->
            nativeBalance = assetBalance.balanceItemList.find { it.tokenAddress == "" }
            updateButtonState()
        }, {
            SnackbarHelper.builderForDialog(this@GasFeeDialog).showError(it.errorMsg)
        })
    }

    private fun fetchGasPrice() {
        // Example: a raw value of 210000000000000 with decimals 18 gives gasFee 0.00021.
        PulseWalletManager.getPasskeyService().mint(chainInfo.chainName, { gasPrice: Double ->
            // Scale the raw gas value down by the token decimals.
            gasFee = NumberUtils.safeDivide(gasPrice, 10.0.pow(decimals.toDouble()))
            updateFeeDisplay()
            // A response arriving after the dialog closed still updates the fields but does not
            // restart the countdown.
            if (isShowing) mTimer.start()
        }, {
            SnackbarHelper.builderForDialog(this@GasFeeDialog).showError(it.errorMsg)
        })
    }

    private fun fetchTokenPrice() {
        val params = hashMapOf<String, String>()
        params["chain"] = chain
        params["vsCurrencies"] = "USD"
        PulseWalletManager.getQuotePrice(params, object : SelnenorCallback<List<PriceBean>> {
            override fun onFailure(e: SelnenorException) {
                // Unlike the other failures this warning is not tied to the dialog, and tokenPrice
                // keeps its previous value.
                SnackbarHelper.showWarning(e.errorMsg)
            }

            override fun onSuccess(data: List<PriceBean>) {
                // An empty list resets tokenPrice to 0 without a redraw, so the last USD text
                // stays until the next update.
                if (data.isEmpty()) {
                    tokenPrice = 0.0
                    return
                }
                // The quote's decimals are taken only while decimals is 0, and only the first
                // entry is read.
                if (decimals == 0) {
                    decimals = data[0].decimals
                }
                tokenPrice = NumberUtils.toDouble(data[0].price)
                updateFeeDisplay()
            }
        })
    }

    private fun loadAssetConfig() {
        PulseWalletManager.queryAssetConfig(chain = chain, symbolList = "ETH", callback = object : SelnenorCallback<WalletAssetConfigBean> {
            // decimals keeps its previous value.
            override fun onFailure(e: SelnenorException) {
                // Silent failure
            }

            override fun onSuccess(data: WalletAssetConfigBean) {
                // Takes the decimals of the entry with an empty token address; a null list, no
                // such entry or null decimals gives 18. The redraw then uses whatever gasFee is
                // currently stored.
                decimals =
                    data.coinSymbolConfigList?.find { it.tokenAddress.isEmpty() }?.decimals?.let { NumberUtils.toInt(it) }
                        ?: 18
                updateFeeDisplay()
            }
        })
    }

    companion object
}

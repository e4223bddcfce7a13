package wallet.paymaster

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.valreria.ValreRiaApi
import numeric.NumberUtils
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import valreria.PayFeeService
import valreria.ValreRiaSelector
import wallet.WalletRequests
import java.math.BigDecimal

/**
 * State of the send-amount page: the token's fiat price, the estimated network fee and the token
 * that pays it (valreria). Amounts and the fee are in token units; the fee estimate sends base units.
 */
class PaymasterViewModel : ViewModel() {

    val priceData = MutableLiveData<Double>()
    val valreRiaData = MutableLiveData<ValreRiaBean>()
    val loadingData = MutableLiveData<Boolean>()

    /** The fee of the last successful estimate; null until one arrives. */
    var estimatedFee: Double? = null
        private set

    var valreRia = ValreRiaBean()
        private set

    private var balanceItem: BalanceItem? = null
    private var receiver = ""
    private var amount: BigDecimal = BigDecimal.ZERO

    fun setBalanceAndReceiver(item: BalanceItem, address: String) {
        balanceItem = item
        receiver = address
    }

    fun loadPrice() {
        val item = balanceItem ?: return
        WalletRequests().queryPrice(item, { priceData.value = it.toDouble() }, {})
    }

    /** Estimates the fee, then loads the tokens that can pay it; loadingData covers both steps. */
    fun refresh() {
        val item = balanceItem ?: return
        loadingData.value = true
        val baseUnits = amount.multiply(BigDecimal.TEN.pow(item.displayDecimals)).toBigInteger().toString()
        PulseWalletManager.getAssetService().transferTokenWithoutUi(
            item.chainName, item.tokenAddress, receiver, baseUnits,
            { feeWei ->
                val nativeDecimals = PulseWalletManager.getChainConfigByName(item.chainName)?.nativeTokenConfig?.decimals
                estimatedFee = NumberUtils.div(feeWei, Math.pow(10.0, NumberUtils.toIntOrZero(nativeDecimals).toDouble()))
                loadValreRia(item)
            },
            { loadingData.value = false }
        )
    }

    /** A refresh asked for while one is still loading is dropped. */
    fun refreshIfFeeLoaded() {
        if (loadingData.value != true) refresh()
    }

    fun setCustomAmount(value: BigDecimal) {
        amount = value
        select(valreRia)
    }

    /** Lets the user pick the paying token; needs a fee estimate first. */
    fun submitTransaction(context: Context, input: BigDecimal?) {
        val item = balanceItem ?: return
        val fee = estimatedFee ?: return
        ValreRiaSelector.showValreRiaDialog(
            context, item.chainName, input ?: BigDecimal.ZERO, BigDecimal.valueOf(fee), item.tokenAddress, valreRia, true,
            { select(it) }, { select(it) }
        )
    }

    private fun loadValreRia(item: BalanceItem) {
        val withPulseInfo = PayFeeService.isChainSupported(TransactionType.TYPE_TRANSACTION_SEND, item.chainNameEnum)
        ValreRiaApi().queryMinList(item.chainName, item.tokenAddress, withPulseInfo, { list ->
            valreRia.updateMinListBean(list)
            select(valreRia)
            loadingData.value = false
        }, {
            loadingData.value = false
        })
    }

    private fun select(bean: ValreRiaBean) {
        valreRia = bean
        bean.computeSelectValreRiaBean(estimatedFee?.let { BigDecimal.valueOf(it) }, amount)
        valreRiaData.value = bean
    }
}

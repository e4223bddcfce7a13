package swap.presenter

import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.net.callback.SelnenorCallback
import app.swap.confirm.SwapConfirmDialog
import app.ui.SnackbarHelper
import app.wallet.confirm.ConfirmTokenInfo
import app.wallet.confirm.fromBalanceItem
import app.wallet.submit.WalletTxBase
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.CoinSymbolConfig
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.SwapStepTransactionBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import kit.params.WalletOpParams
import numeric.NumberUtils

/**
 * Drives the swap confirm dialog: keeps the pair, quote and record it shows, counts the quote down
 * and fetches a new one when it runs out, and signs and submits each swap transaction (one for a
 * same-chain swap, two for a cross-chain one).
 */
class SwapCreatePresenter(
    private val dialog: SwapConfirmDialog,
    private val context: Context
) : WalletTxBase() {

    var fromToken: ConfirmTokenInfo? = null
        private set
    var toToken: ConfirmTokenInfo? = null
        private set

    private var fromItem: BalanceItem? = null
    private var toItem: BalanceItem? = null
    private var fromAmount: String = ""
    private var quote: SwapQuoteBean? = null
    private var record: TransferResultBean? = null
    private var onConfirm: () -> Unit = {}
    private var timer: CountDownTimer? = null
    private var released = false

    /** Follows the tracked record while the dialog is open, so its steps update in place. */
    private val recordObserver = Observer<TransferResultBean?> { latest ->
        val current = record ?: return@Observer
        if (latest != null && latest.id == current.id) {
            record = latest
            reloadQuote()
        }
    }

    fun setupSwap(from: BalanceItem, to: BalanceItem, fromCoinValue: String, quoteBean: SwapQuoteBean, onConfirm: () -> Unit) {
        fromItem = from
        toItem = to
        fromToken = fromBalanceItem(from)
        toToken = fromBalanceItem(to)
        fromAmount = fromCoinValue
        quote = quoteBean
        this.onConfirm = onConfirm
    }

    /** Reopens a submitted swap, e.g. to sign the second transaction of a cross-chain swap. */
    fun setupFromRecord(record: TransferResultBean, quoteBean: SwapQuoteBean, onConfirm: () -> Unit) {
        this.record = record
        fromToken = record.fromToken?.toConfirmToken()
        toToken = record.getLastStep().toToken?.toConfirmToken()
        fromAmount = record.initiatorQuantity.orEmpty()
        quote = quoteBean
        this.onConfirm = onConfirm
        SwapManager.currentRecord.observeForever(recordObserver)
    }

    /** Shows the current quote and record on the dialog. */
    fun reloadQuote() {
        if (released) return
        dialog.updateContent(quote, record)
        val item = fromItem
        if (record == null && item != null) {
            // Sending more than is held: the add-funds notice shows the shortfall.
            val diff = NumberUtils.toBigDecimal(fromAmount).subtract(NumberUtils.toBigDecimal(item.quantity))
            val short = diff.signum() > 0
            if (short) dialog.showAddFundsNotice(item, diff)
            dialog.updateAddFunds(short)
        }
    }

    /**
     * (Re)starts the quote countdown. When it runs out, [onExpired] runs and a fresh quote is
     * fetched, which starts the next countdown.
     */
    fun startSwapFlow(onExpired: () -> Unit) {
        timer?.cancel()
        if (released) return
        dialog.updateCountDownLayout(record == null || record?.relationRecord?.isPreInit == true)
        timer = object : CountDownTimer(QUOTE_VALID_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                dialog.updateCountDown(millisUntilFinished)
            }

            override fun onFinish() {
                onExpired()
                fetchQuote()
            }
        }.start()
    }

    private fun fetchQuote() {
        if (released) return
        val current = quote ?: return
        val params = hashMapOf<String, Any?>(
            "fromChain" to current.fromToken.chainNameEnum,
            "toChain" to current.toToken.chainNameEnum,
            "fromTokenAddress" to current.fromToken.tokenAddress,
            "toTokenAddress" to current.toToken.tokenAddress,
            "fromAddress" to PulseWalletManager.getWalletAddressByChainKey(current.fromToken.chainNameEnum).orEmpty(),
            "toAddress" to PulseWalletManager.getWalletAddressByChainKey(current.toToken.chainNameEnum).orEmpty(),
            "fromAmount" to current.fromAmount,
            "slippage" to current.slippage,
        )
        PulseWalletManager.getSwapQuote(params, object : SelnenorCallback<List<SwapQuoteBean>> {
            override fun onFailure(error: SelnenorException) {
                if (released) return
                SnackbarHelper.showWarning(error.errorMsg)
                dialog.restartCountDown()
            }

            override fun onSuccess(data: List<SwapQuoteBean>) {
                if (released) return
                // The same provider is kept when it still quotes; otherwise the best (first) one.
                quote = data.firstOrNull { it.provider.name == current.provider.name } ?: data.firstOrNull()
                reloadQuote()
                dialog.restartCountDown()
            }
        })
    }

    /**
     * Signs and submits one swap transaction. [hasRiskControl] marks a two-transaction swap and
     * [riskNo] the transaction to sign (0 or 1); a single swap signs step 0.
     */
    fun executeSwapStep(hasRiskControl: Boolean, riskNo: Int) {
        val current = quote ?: return
        val index = if (hasRiskControl) riskNo else 0
        val step = current.steps.getOrNull(index) ?: current.steps.firstOrNull() ?: return
        val activity = (context as? AppCompatActivity)
            ?: (ActivityTracker.instance().currentActivity() as? AppCompatActivity) ?: return
        val fail: (SelnenorException) -> Unit = { onSwapFailed(it) }
        dialog.showLoading()
        val params = mapOf<String, Any?>("quoteId" to current.quoteId, "stepId" to step.id)
        PulseWalletManager.getStepTransaction(params, object : SelnenorCallback<SwapStepTransactionBean> {
            override fun onFailure(error: SelnenorException) = fail(error)

            override fun onSuccess(data: SwapStepTransactionBean) {
                prepareOpParams(
                    chainName = step.fromToken.chainName,
                    tokenAddress = step.fromToken.tokenAddress,
                    amount = step.fromAmount,
                    onSuccess = { opParams -> signSwap(activity, opParams, current, step.id, step.fromToken.tokenAddress, step.fromAmount, data, fail) },
                    onFail = fail
                )
            }
        })
    }

    private fun signSwap(
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        current: SwapQuoteBean,
        stepId: String,
        tokenAddress: String,
        amount: String,
        tx: SwapStepTransactionBean,
        fail: (SelnenorException) -> Unit
    ) {
        val approval = tx.estimate.approvalAddress
        WalletManager2.swapTokens(
            activity, opParams, tokenAddress, amount, approval,
            tx.transactionRequest.data, tx.transactionRequest.value, tx.transactionRequest.to, null,
            { hash, _ -> submitSwap(current, stepId, hash, fail) },
            fail
        )
    }

    private fun submitSwap(current: SwapQuoteBean, stepId: String, userOpHash: String, fail: (SelnenorException) -> Unit) {
        val params = mapOf<String, Any?>(
            "quoteId" to current.quoteId,
            "stepId" to stepId,
            "userOpHash" to userOpHash,
            "relationUserOpHash" to record?.userOpHash.orEmpty(),
        )
        PulseWalletManager.createSwap(params, object : SelnenorCallback<TransferResultBean> {
            override fun onFailure(error: SelnenorException) = fail(error)

            override fun onSuccess(data: TransferResultBean) {
                if (released) return
                dialog.hideLoading()
                record = data
                SwapManager.trackRecord(data)
                SwapManager.currentRecord.removeObserver(recordObserver)
                SwapManager.currentRecord.observeForever(recordObserver)
                dialog.dismissStatus()
                dialog.updateCountDownFromResult(data)
                reloadQuote()
                onConfirm()
            }
        })
    }

    private fun onSwapFailed(error: SelnenorException) {
        if (released) return
        dialog.hideLoading()
        SnackbarHelper.showWarning(error.errorMsg)
    }

    /** Opens the detail page of the submitted swap. */
    fun openNorteVex() {
        val current = record ?: return
        dialog.dismiss()
        NorteVexDetailActivity.start(context, current)
    }

    /** Stops the countdown and the record updates; safe to call more than once. */
    fun release() {
        released = true
        timer?.cancel()
        timer = null
        SwapManager.currentRecord.removeObserver(recordObserver)
    }

    private fun CoinSymbolConfig.toConfirmToken() = ConfirmTokenInfo(
        symbol = symbol,
        logo = logo,
        name = name,
        chainName = chainName,
        chainNameEnum = chainNameEnum.orEmpty(),
        tokenAddress = tokenAddress
    )

    companion object {
        /** How long a quote is offered before a new one is fetched (60 s, as on the route and provider pages). */
        private const val QUOTE_VALID_MILLIS = 60_000L
    }
}

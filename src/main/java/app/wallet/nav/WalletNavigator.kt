/*
 * Routes wallet and swap screens. It builds intents for the swap flow and for token selection. It
 * also opens a transaction's detail screen after an asynchronous record query and falls back to
 * the history list when there is no hash, no matching row or a query error. loadTransaction starts
 * the query, and openTransactionDetail and openHistoryOnError are its success and error callbacks.
 * The object also shows the unsupported-swap notice and sets a LinearLayout child's weight.
 */
package app.wallet.nav

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.ImageDialog
import app.ext.ActivityUtils
import app.swap.preview.SwapViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.wallet.TransactionHistoryDetailActivity
import com.selnenor.pulse.ui.social.wallet.TransactionsHistoryActivity
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.selnenor.pulse.ui.social.wallet.swap.SwapProviderActivity
import com.selnenor.pulse.ui.social.wallet.swap.SwapSelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.SwapRouteActivity
import androidx.core.content.ContextCompat
import wallet2.PageRequest

object WalletNavigator {
    /** The instance call form (WalletNavigator.instance.x) of this object. */
    @JvmField val instance: WalletNavigator = this

    fun openTransactionDetail(
        context: Context,
        historyType: String?,
        transactionHashId: String?,
        response: TransactionHistoryBean
    ) {
        ActivityUtils.hideKeyboard(context)
        // The row is matched on txHashId; null rows or no match fall through to the history list.
        val transferBean = response.rows?.firstOrNull { it.txHashId == transactionHashId }
        if (transferBean != null) {
            // A "TRANSFER" history type goes to the router path with the bean as a parcelable
            // whatever its swap flags are; otherwise, same-chain or cross-chain generated swaps
            // open NorteVexDetailActivity.
            if (historyType == "TRANSFER") {
                ARouter.getInstance().build("/chat/TransferHistoryActivity")
                    .withParcelable("router_param_chat_transfer_history_bean", transferBean)
                    .navigation()
            } else if (transferBean.isGenerateSwap || transferBean.isGenerateSwapCross) {
                NorteVexDetailActivity.start(context, transferBean)
            } else {
                TransactionHistoryDetailActivity.start(context, transferBean)
            }
            // Returning here keeps the history list from opening on top of the detail screen.
            return
        }
        TransactionsHistoryActivity.start(context, historyType)
    }

    fun openHistoryOnError(
        context: Context,
        historyType: String?,
        @Suppress("UNUSED_PARAMETER") error: SelnenorException
    ) {
        ActivityUtils.hideKeyboard(context)
        TransactionsHistoryActivity.start(context, historyType)
    }

    /**
     * Returns null unless both tokens and a quote are present. A same-chain pair opens the
     * provider screen; otherwise the route screen also gets the quoteId (empty if the quote is
     * null by then) and the routes.
     */
    fun createSwapIntent(context: Context, swapViewModel: SwapViewModel, tokenAmount: Double, slippage: String): Intent? {
        val fromToken = swapViewModel.fromToken ?: return null
        val toToken = swapViewModel.toToken ?: return null
        if (swapViewModel.swapQuote == null) return null
        return if (swapViewModel.isSameChainPair) {
            SwapProviderActivity.createIntent(context, fromToken, toToken, tokenAmount, slippage)
        } else {
            SwapRouteActivity.createIntent(
                context,
                fromToken,
                toToken,
                tokenAmount,
                slippage,
                swapViewModel.swapQuote?.quoteId ?: "",
                swapViewModel.routes
            )
        }
    }

    fun createSelectTokenIntent(context: Context, isReceiveMode: Boolean, swapViewModel: SwapViewModel): Intent {
        return Intent(context, SwapSelectTokenActivity::class.java).apply {
            // RECEIVE holds the inverse of isReceiveMode. For example, isReceiveMode true sends
            // RECEIVE false, toToken as SELECTED_TOKEN, and the chain of fromToken, falling back
            // to toToken.
            putExtra("RECEIVE", !isReceiveMode)
            putExtra("SELECTED_TOKEN", if (isReceiveMode) swapViewModel.toToken else swapViewModel.fromToken)
            putExtra(
                "SELECT_CHAIN_NAME",
                if (isReceiveMode) {
                    // The other side's chain is preferred and the same side's chain is the
                    // fallback, so the extra is null only when both tokens are missing.
                    swapViewModel.fromToken?.chainNameEnum ?: swapViewModel.toToken?.chainNameEnum
                } else {
                    swapViewModel.toToken?.chainNameEnum ?: swapViewModel.fromToken?.chainNameEnum
                }
            )
        }
    }

    fun loadTransaction(context: Context, historyType: String?, transactionHashId: String?) {
        // A null or empty hash skips the query and opens the history list directly.
        if (transactionHashId.isNullOrEmpty()) {
            TransactionsHistoryActivity.start(context, historyType)
            return
        }
        // The loading dialog shows before the async query. Both callbacks then start screens
        // from this same context.
        ActivityUtils.closeActivity(context)
        // The query is keyed by the hash through PageRequest.code, and the returned rows are
        // searched again in openTransactionDetail.
        PulseWalletModel.queryTransferRecords(
            PageRequest(code = transactionHashId),
            { response -> openTransactionDetail(context, historyType, transactionHashId, response) },
            { error -> openHistoryOnError(context, historyType, error) }
        )
    }

    fun showUnsupportedSwapDialog(context: Context, tokenSymbol: String) {
        // Shows a single OK button whose listener does nothing beyond the dialog's default
        // closing.
        ImageDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.pulse_common_face_thinking))
            .setTitle(StringUtil.getFormattedString(R.string.pulse_swap_unavailable_to_swap, tokenSymbol))
            .setMessage(StringUtil.getFormattedString(R.string.pulse_swap_not_support_swap_desc))
            .setNegativeText(context.getString(R.string.btn_ok))
            .setNegativeListener { _, _ -> }
            .build()
            .show()
    }

    /**
     * Setting layoutParams again makes the new weight take effect. If the params are not
     * LinearLayout.LayoutParams, nothing changes, including the text and the enabled state.
     */
    fun applyTextAndWeight(textView: TextView, weight: Float, content: String, enabled: Boolean) {
        (textView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.weight = weight
            textView.layoutParams = params
            textView.isEnabled = enabled
            textView.text = content
        }
    }
}

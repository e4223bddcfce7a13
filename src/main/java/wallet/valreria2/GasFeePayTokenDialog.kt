/*
 * Shows a half-height dialog listing tokens that can pay a transaction's gas fee, with tokens that
 * pass the fee check placed first. bindViews wires the adapter and calls loadTokens, which shows
 * the spinner and queries ValreRiaApi for the chain. handleTokensLoaded splits the result into
 * passing and failing groups, reports a ValreRiaMinListBean through onDataUpdate and fills the
 * adapter. A tap dismisses the dialog, rebuilds the same kind of summary from the adapter's data
 * and calls onTokenSelected. The adapter reads gasFee, input and tokenAddress from the dialog to
 * compute each row's fee and enabled state.
 */
package wallet.valreria2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.DialogChooseGasFeePayTokenBinding
import com.selnenor.pulse.databinding.ItemValreRiaTokenBinding
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaResponseBean
import com.selnenor.pulse.ui.wallet.valreria.bean.PulseInfoItemBean
import androidx.core.content.ContextCompat
import app.ui.dialog.BaseViewBindingDialog
import app.util.NumberFormatter
import app.valreria.ValreRiaApi
import app.wallet.valreria.ValreRiaUtils
import app.wallet.valreria.matchesToken
import app.ui.SnackbarHelper
import app.ext.setEnabledWithAlpha
import app.ext.setVisibleIf
import java.math.BigDecimal

/**
 * Valreria dialog for selecting gas fee payment token.
 * Allows users to choose which token to use for paying gas fees during transactions.
 *
 * @param context Android context
 * @param chainName Blockchain network name
 * @param input Transaction amount
 * @param gasFee Estimated gas fee
 * @param tokenAddress Transaction token address
 * @param showPulseInfo Whether to show pulse token info
 * @param onDataUpdate Callback when data updates
 * @param onTokenSelected Callback when token is selected
 */
class GasFeePayTokenDialog(
    context: Context,
    private val chainName: String,
    private val input: BigDecimal,
    private val gasFee: BigDecimal,
    private val tokenAddress: String,
    var showPulseInfo: Boolean,
    private val onDataUpdate: (ValreRiaMinListBean) -> Unit,
    private val onTokenSelected: (ValreRiaMinListBean, ValreRiaItemBean) -> Unit,
) : BaseViewBindingDialog<DialogChooseGasFeePayTokenBinding>(context) {

    private val valreRiaRepository = ValreRiaApi()
    /**
     * Copied from the last loaded response in handleTokensLoaded and reused in onSelectTokenClick;
     * it stays true until a load succeeds.
     */
    private var supportPayFeeWith = true

    /**
     * The adapter keeps this dialog so each row can read gasFee, input and tokenAddress when it is
     * bound.
     */
    private val tokenAdapter = TokenListAdapter(context, this)

    /**
     * Public so callers can show the spinner themselves; hideLoading reverses it when a load
     * succeeds or fails, or when the dialog is dismissed.
     */
    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.startSpinning()
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.stopSpinning()
    }

    override fun createBinding(): DialogChooseGasFeePayTokenBinding {
        return DialogChooseGasFeePayTokenBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Process and display token list with categorization (sufficient vs insufficient balance)
     */
    fun handleTokensLoaded(willValreRiaList: ValreRiaResponseBean) {
        // Extract pulse info if it should be shown
        val pulseInfoItem: PulseInfoItemBean? = if (showPulseInfo) willValreRiaList.pulseInfo else null

        // Prepare lists for sufficient and insufficient balance
        val sufficientList = mutableListOf<ValreRiaItemBean>()
        val insufficientList = mutableListOf<ValreRiaItemBean>()

        // The pulse entry is considered only when showPulseInfo is true and toValreRiaItem returns
        // non-null. It is checked with zero as amountNeeded, and it is added ahead of the detail
        // tokens within its group.
        pulseInfoItem?.apply {
            val pulseValreRiaItem = toValreRiaItem(chainName)
            if (pulseValreRiaItem != null) {
                val amountNeeded = BigDecimal.ZERO
                if (ValreRiaUtils.canCoverFee(pulseValreRiaItem, gasFee, amountNeeded)) {
                    sufficientList.add(pulseValreRiaItem)
                } else {
                    insufficientList.add(pulseValreRiaItem)
                }
            }
        }

        // Categorize other payment tokens by sufficiency
        willValreRiaList.details.forEach { item ->
            val amountNeeded = if (item.tokenAddress == tokenAddress) {
                input
            } else {
                BigDecimal.ZERO
            }

            // Only the token equal to tokenAddress is checked with the input amount as
            // amountNeeded alongside gasFee. Every other token is checked with zero.
            if (ValreRiaUtils.canCoverFee(item, gasFee, amountNeeded)) {
                sufficientList.add(item)
            } else {
                insufficientList.add(item)
            }
        }

        // Merge lists with sufficient-balance tokens first, then notify data result
        val valreRiaTokenList = mutableListOf<ValreRiaItemBean>()
        // Passing tokens come before failing ones, and each group keeps its order. For example,
        // pulse passing and details A passing, B failing, C passing give pulse, A, C, B.
        sufficientList.apply {
            valreRiaTokenList.addAll(this)
        }
        insufficientList.apply {
            valreRiaTokenList.addAll(this)
        }
        // Saved so a later tap can pass the same flag without the response.
        supportPayFeeWith = willValreRiaList.isSupportPayFeeWith

        // The summary holds the pulse item, converted again and null when hidden. It also holds
        // the first entry with an empty tokenAddress, the entry matching tokenAddress, and the
        // first entry overall. Because of the ordering, that first entry has passed the fee check
        // whenever any token has.
        onDataUpdate.invoke(
            ValreRiaMinListBean(
                pulseInfoItem?.toValreRiaItem(chainName),
                valreRiaTokenList.find { it.tokenAddress == "" },
                valreRiaTokenList.find { it.tokenAddress == tokenAddress },
                valreRiaTokenList.firstOrNull(),
                willValreRiaList.isSupportPayFeeWith
            )
        )

        // The spinner is hidden before the rows are set.
        hideLoading()
        tokenAdapter.setData(valreRiaTokenList as List<Any>)
    }

    /**
     * The error path hides the spinner and shows the exception's message in a snackbar attached to
     * this dialog.
     */
    private fun handleLoadingError(error: SelnenorException) {
        hideLoading()
        SnackbarHelper.builderForDialog(this).showError(error.errorMsg)
    }

    /**
     * Fetch available payment tokens for the selected chain
     */
    fun loadTokens() {
        showLoading()
        // The callbacks route to handleTokensLoaded on success and to handleLoadingError on
        // failure.
        valreRiaRepository.queryAll(
            chainName,
            { data -> handleTokensLoaded(data) },
            { handleLoadingError(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Half the height ratio is set before super.onCreate runs the base dialog's setup.
        setHeightRatio(0.5f)
        super.onCreate(savedInstanceState)
    }

    override fun bindViews(root: View) {
        binding.rvMemberList.layoutManager = SelnenorLinearLayoutManager(context)
        binding.rvMemberList.adapter = tokenAdapter

        // Within this file the adapter is filled only by handleTokensLoaded with ValreRiaItemBean
        // entries, so the cast matches what is stored.
        tokenAdapter.setOnItemClickListener { holder, baseBean ->
            onSelectTokenClick(holder, baseBean as ValreRiaItemBean)
        }

        // Loading starts as soon as the views are bound, so the spinner shows on open.
        loadTokens()
    }

    override fun dismiss() {
        super.dismiss()
        // Stopping the spinner here also covers a dismiss while a load is still running.
        hideLoading()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Makes the navigation bar opaque in the app's navigation color.
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            setNavigationBarColor(
                ContextCompat.getColor(this@GasFeePayTokenDialog.context, R.color.pulse_navigation_color)
            )

            val params = attributes
            // A dim amount of 1 fully darkens the content behind the dialog. The attributes are
            // assigned back so the window applies the change.
            params.dimAmount = 1f
            attributes = params
        }

    }

    /**
     * Handle token selection from list
     */
    private fun onSelectTokenClick(holder: BaseViewHolder2, baseBean: ValreRiaItemBean) {
        dismiss()

        // The tokens are read from the adapter's current rows, which are in the passing-first
        // order from handleTokensLoaded.
        var tokenList = tokenAdapter.data.map { it as ValreRiaItemBean }

        val pulseInfo = if (showPulseInfo) {
            // Here the pulse entry is found by its isPulseScore flag, and only when showPulseInfo
            // is true.
            tokenList.find { it.isPulseScore }
        } else {
            null
        }
        val usdt = tokenList.find { it.tokenAddress == "" }
        val usdc = tokenList.find { it.tokenAddress == tokenAddress }
        val other = tokenList.firstOrNull()

        val openToken = ValreRiaMinListBean(
            pulseInfo,
            usdt,
            usdc,
            other,
            supportPayFeeWith,
        )

        // Passes both the rebuilt summary and the row that was tapped.
        onTokenSelected.invoke(openToken, baseBean)
    }

    /**
     * List adapter for displaying available payment tokens
     */
    private class TokenListAdapter(
        private val context: Context,
        private val myInstance: GasFeePayTokenDialog
    ) : ViewBindingAdapter<ViewBinding, Any>(context) {

        override fun onCreateViewBinding(parent: ViewGroup): ItemValreRiaTokenBinding {
            // The row is inflated against the parent with attachToRoot false, so the RecyclerView
            // adds it itself.
            return ItemValreRiaTokenBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindHolder(binding: ViewBinding, item: Any) {
            bindItem(binding as ItemValreRiaTokenBinding, item as ValreRiaItemBean)
        }

        /**
         * Display token for selection with sorting and disabled state
         */
        private fun bindItem(binding: ItemValreRiaTokenBinding, item: ValreRiaItemBean) {
            binding.apply {
                tvSymbol.text = item.symbol
                tvSymbolName.text = item.symbolName
                Glide.with(ivAvtar).load(item.logoUrl).placeholder(R.drawable.icon_coin_default).into(ivAvtar)

                // Display estimated fee amount in token
                val feeAmount = ValreRiaUtils.computeFeeAmount(item, myInstance.gasFee)
                // Shows the fee for this token, rounded down to 8 decimals.
                tvNum.text = NumberFormatter.formatDecimalDown(feeAmount, decimalCount = 8)

                tvBalance.text = String.format("%s %s", context.getString(R.string.red_packet_send_avbl),
                    NumberFormatter.formatAmount(item.balance, 8))

                // Check if user has sufficient balance including transaction amount if same token
                val amountNeeded = if (item.matchesToken(myInstance.tokenAddress)) {
                    myInstance.input
                } else {
                    BigDecimal.ZERO
                }
                // The row uses the same fee check as handleTokensLoaded, here matching the token
                // through matchesToken. Rows that fail it are disabled and drawn at 0.5 alpha.
                val isEnabled = ValreRiaUtils.canCoverFee(item, myInstance.gasFee, amountNeeded)
                root.setEnabledWithAlpha(isEnabled, 0.5f)
                // For recommended tokens the recommended tag takes the place of the symbol name.
                tvSymbolName.setVisibleIf { !item.isRecommend }
                tvRecommended.setVisibleIf { item.isRecommend }
            }
        }
    }
}

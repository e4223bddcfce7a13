/*
 * Runs the token swap screen. onCreate inflates the binding, passes the launch intent to
 * SwapViewModel, sets up the views, then registers observers on the view model's LiveData. Those
 * observers redraw the source and target token panels, the error tips, the quote details and the
 * loading overlay. User actions such as editing the amount, picking tokens, changing slippage,
 * reversing the pair or tapping max call back into the view model, which holds the shared state
 * (fromToken, toToken, swapQuote, slippage). The activity itself keeps only resolved colors and
 * liqCheckPending, which is set while the no-liquidity dialog is up and cleared on each quote
 * update.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySwapBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import com.sendbird.uikit.utils.SoftInputUtils
import app.config.ApiConfig
import formatting.formatAmount
import formatting.formatDecimal
import ui.swap.dialog.SwapNoLiquidityDialog
import app.wallet.ui.BalanceItemMatcher
import app.wallet.nav.WalletNavigator
import numeric.NumberUtils
import numeric.bindClick
import app.nortevex.SwapSlippageDialog
import app.swap.preview.SwapViewModel
import app.wallet.model.amountToDecimal
import app.wallet.model.getBalanceChainName
import kotlin.math.pow

@NBSInstrumented
class SwapActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so every method that touches it is only valid after that point.
     */
    private lateinit var binding: ActivitySwapBinding
    /**
     * Resolved in onCreate along with textColorRed. The amount field switches between the two
     * depending on whether the typed amount exceeds the source balance.
     */
    private var textColorNormal = 0
    private var textColorRed = 0
    /**
     * Evaluated when the activity instance is constructed and shown as the target token name
     * whenever no target token is chosen.
     */
    private val defaultPlaceholder = StringUtil.getFormattedString(R.string.default_place_txt)
    private val emptyValue = ""
    /**
     * Set to true by showLiquidityDialog and reset on every updateConvertView. Its value is passed
     * to showConfirmDialog so the view model knows a no-liquidity warning was raised.
     */
    private var liqCheckPending = false
    /**
     * Lazy, so the activity-scoped provider is first touched by onIntentReceived in onCreate and
     * the same instance is returned afterwards.
     */
    val viewModel: SwapViewModel by lazy {
        val vm = ViewModelProvider(this)[SwapViewModel::class.java]
        vm
    }

    companion object {
        /**
         * CLEAR_TOP brings an existing instance in the task forward and finishes the activities
         * above it. NEW_TASK is added only for non-Activity contexts, which cannot start an
         * activity without it.
         */
        fun launch(context: Context) {
            Intent(context, SwapActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also { intent -> context.startActivity(intent) }
        }

        /**
         * Passes the preselected tokens and amount as extras. With no target token the extra is
         * null, and the default amount of 0.0 is still written.
         */
        fun launchWithItems(
            context: Context,
            fromItem: BalanceItem?,
            toItem: BalanceItem? = null,
            amount: Double = 0.0
        ) {
            Intent(context, SwapActivity::class.java).apply {
                putExtra("key_from_item", fromItem)
                putExtra("key_to_item", toItem)
                putExtra("key_amount", amount)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also { intent -> context.startActivity(intent) }
        }

        /**
         * Carries a symbol and coin id instead of BalanceItems. The intent reaches the view model
         * through onIntentReceived.
         */
        fun launchWithSymbol(context: Context, symbol: String, coinId: String) {
            Intent(context, SwapActivity::class.java).apply {
                putExtra("key_symbol", symbol)
                putExtra("key_coin_id", coinId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also { intent -> context.startActivity(intent) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        textColorNormal = ContextCompat.getColor(this, R.color.pulse_text1)
        textColorRed = ContextCompat.getColor(this, R.color.pulse_red)

        // Must run before initView, which reads launchedFromSymbol and symbol from the view model.
        viewModel.onIntentReceived(this, intent)

        initView()
        bindListeners()

        // The hint is the view model's settingsValue prefix followed by 0.00, so a prefix of "$"
        // yields "$0.00".
        binding.fromFiatValueTv.hint = "${viewModel.settingsValue}0.00"
        binding.toFiatValueTv.hint = "${viewModel.settingsValue}0.00"

        // Called after bindListeners so the processingRecords observer is already attached when
        // polling restarts.
        SwapManager.restartPolling()
    }

    private fun initView() {
        binding.detailLayout.viewModel = viewModel
        binding.errorTipsLayout.viewModel = viewModel

        // In symbol mode the target is fixed to the symbol and the source starts as a picker
        // prompt. Without smart wallets, the review, max and balance views are hidden and the
        // create-wallet layout is shown instead.
        if (viewModel.launchedFromSymbol) {
            PulseWalletManager.run { if (!hasSmartWallets()) {
                binding.reviewOrderTv.visibility = View.GONE
                binding.createWalletLayout.visibility = View.VISIBLE
                binding.maxTv.visibility = View.GONE
                binding.walletIv.visibility = View.GONE
                binding.walletAvailTv.visibility = View.GONE
            } }
            binding.sendCoinLayout.visibility = View.GONE
            binding.selectFromCoinLayout.visibility = View.VISIBLE
            binding.toCoinTv.text = viewModel.symbol
            ImageUtil2.loadImage(mContext, binding.toCoinIv, ApiConfig.getAssetUrl(viewModel.symbol), R.drawable.icon_coin_default)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity is STARTED,
     * as the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onTokenSelected(it)
    }

    fun launchTokenPicker(isFrom: Boolean) {
        val intent = WalletNavigator.createSelectTokenIntent(this, isFrom, viewModel)
        launcher.launch(intent)
    }

    fun bindListeners() {
        binding.backIv.bindClick { finish() }

        // Focus is cleared from the amount field before the loading overlay appears.
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                binding.sendEt.clearFocus()
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.stateLiveData.observe(this) { step ->
            updateCoin(step)
        }

        // The three observers that follow all re-evaluate the same error tips layout, which reads
        // its state from the shared view model.
        viewModel.assetEnoughState.observe(this) {
            binding.errorTipsLayout.checkErrorTips()
        }
        viewModel.gasPriceState.observe(this) {
            binding.errorTipsLayout.checkErrorTips()
        }
        viewModel.nativeTokenState.observe(this) {
            binding.errorTipsLayout.checkErrorTips()
        }
        // A new quote first refreshes the gas fee tips, then redraws the conversion. The flag
        // decides whether a missing quote raises the no-liquidity dialog.
        viewModel.quoteLoadedState.observe(this) { checkLiq ->
            binding.errorTipsLayout.checkGasFeeTips()
            updateConvertView(checkLiq)
        }
        // The amount is ignored until a source token exists. Otherwise it is rounded to that
        // token's displayDecimals and written without exponent notation, which triggers
        // onAmountChanged through the edit text callback.
        viewModel.initialAmountState.observe(this) { amount ->
            val from = viewModel.fromToken ?: return@observe
            binding.sendEt.setText(NumberUtils.formatPlain(NumberUtils.roundToScale(amount, from.displayDecimals)))
        }

        binding.settingIv.bindClick { SwapSettingsActivity.start(this) }
        binding.sendCoinLayout.bindClick { launchTokenPicker(true) }
        binding.selectToCoinLayout.bindClick { launchTokenPicker(false) }
        binding.toCoinLayout.bindClick { launchTokenPicker(false) }
        binding.selectFromCoinLayout.bindClick { launchTokenPicker(true) }
        // The chart dialog opens when at least one side of the pair is set and accepts either side
        // being null.
        binding.klineIv.bindClick {
            val from = viewModel.fromToken
            val to = viewModel.toToken
            if (from == null && to == null) return@bindClick
            SymbolKlineDialog(mContext, from, to).show()
        }

        // Validation is left to the view model, which receives the raw text, the pending liquidity
        // flag and whether any error tip is showing.
        binding.reviewOrderTv.bindClick {
            viewModel.showConfirmDialog(this, binding.sendEt.editTextString, liqCheckPending, binding.errorTipsLayout.hasError)
        }

        // Registered inside bindListeners, which onCreate calls, so it still precedes STARTED.
        // Calling bindListeners later would make this registration throw IllegalStateException.
        val providerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onQuoteResult(it)
        }
        // createSwapIntent may return null, in which case tapping the provider does nothing.
        binding.detailLayout.jumpProviderPage = {
            val intent = WalletNavigator.createSwapIntent(this, viewModel, binding.sendEt.editTextValue, viewModel.slippage)
            if (intent != null) {
                providerLauncher.launch(intent)
            }
        }
        // Needs a current quote. The chosen slippage is stored as a string, shown in the detail
        // layout, and a fresh quote is requested with it.
        binding.detailLayout.showSlippageDialog = showSlippageDialog@{
            val model = viewModel.swapQuote ?: return@showSlippageDialog
            SwapSlippageDialog(this, NumberUtils.parseDouble(viewModel.slippage), model) {
                viewModel.slippage = NumberUtils.toStringValue(it)
                binding.detailLayout.setSlippage(it.toString())
                viewModel.requestQuote()
            }.show()
        }
        binding.detailLayout.onRefresh = {
            viewModel.refreshAll()
        }

        // Every edit of the amount field is routed through onAmountChanged. The second callback
        // argument is unused.
        binding.sendEt.valueChangeCallback = { value, _ ->
            onAmountChanged(value)
        }
        binding.switchIv.bindClick {
            viewModel.reverseTokens()
        }
        binding.addTv.bindClick {
            viewModel.fromToken?.let { from ->
                ReceiveTokenActivity.startFromBalance(mContext, from)
            }
        }

        // Shows swap records still in progress, as published by SwapManager's polling.
        SwapManager.processingRecords.observe(this) { swapping ->
            binding.layoutSwapping.showOrders(swapping)
        }
    }

    // 1 refreshes the source token, 2 the target token, anything else both
    private fun updateCoin(step: Int?) {
        if (step == 1) {
            updateFromCoin()
        } else if (step == 2) {
            updateToCoin()
        } else {
            updateFromCoin()
            updateToCoin()
        }

    }

    /**
     * With no source token only the picker prompt is shown. Otherwise the panel, balance, icons
     * and input limits are rebuilt for the new token.
     */
    fun updateFromCoin() {
        val from = viewModel.fromToken ?: run {
            binding.selectFromCoinLayout.visibility = View.VISIBLE
            binding.sendCoinLayout.visibility = View.GONE
            return
        }
        binding.selectFromCoinLayout.visibility = View.GONE
        binding.sendCoinLayout.visibility = View.VISIBLE
        // In symbol mode, picking a source equal to the target on the same chain and token clears
        // the target so a token is not swapped into itself.
        if (viewModel.launchedFromSymbol && BalanceItemMatcher.sameChainAndToken(from, viewModel.toToken)) {
            viewModel.clearToToken()
        }
        binding.walletAvailTv.text = String.format("%s %s", from.quantity.formatDecimal(6), from.symbol)
        // An empty icon URL falls back to the asset URL derived from the symbol. updateToCoin
        // applies the same fallback.
        var assetUrl = from.iconUrl
        if (assetUrl.isEmpty()) {
            assetUrl = ApiConfig.getAssetUrl(from.symbol)
        }

        ImageUtil2.loadImage(mContext, binding.sendCoinIv, assetUrl, R.drawable.icon_coin_default)
        binding.fromNetworkTv.text = from.getBalanceChainName()
        binding.sendCoinTv.text = from.symbol
        Glide.with(this).load(PulseWalletManager.getChainConfigs()[from.chainNameEnum]?.iconUrl).into(binding.fromNetworkIv)
        // Caps input at 1e18 with the token's displayDecimals as scale and one unit of the last
        // decimal as step. For example, displayDecimals 4 gives a step of 0.0001.
        binding.sendEt.setRange(1e18, from.displayDecimals, NumberUtils.divideStep(1.0, 10.0.pow(from.displayDecimals)))
        // Rebound on every source change so the click handler captures the current token.
        binding.maxTv.bindClick {
            // Native coin keeps the gas fee aside
            val gasPrice = if (from.tokenAddress.isEmpty()) viewModel.gasPrice else 0.0
            // If the gas cost exceeds the balance, the full quantity is used instead. For example,
            // a quantity of 0.01 with a gas price of 0.02 gives -0.01, which falls back to 0.01.
            // Formatting without rounding up keeps the shown value from exceeding the balance.
            var maxAmount = NumberUtils.subtractFee(from.quantity, gasPrice)
            if (NumberUtils.compareDecimal(maxAmount, 0) < 0) {
                maxAmount = from.quantity
            }
            binding.sendEt.setText(maxAmount.formatDecimal(from.displayDecimals, roundUp = false))
        }
        // The old quote and input are cleared because they were computed for the previous source
        // token.
        binding.detailLayout.setQuote(null, false)
        binding.sendEt.reset()
        // A zero or negative balance swaps the max button for the add-funds button.
        if (NumberUtils.compareDecimal(from.quantity, 0) <= 0) {
            binding.maxTv.visibility = View.GONE
            binding.addTv.visibility = View.VISIBLE
        }
    }

    /**
     * With no target token the picker prompt, placeholder name, default icon and empty values are
     * shown and the network views are hidden. Otherwise the target panel is filled and any stale
     * quote is cleared.
     */
    fun updateToCoin() {
        val to = viewModel.toToken
        if (to == null) {
            binding.selectToCoinLayout.visibility = View.VISIBLE
            binding.toCoinLayout.visibility = View.GONE
            binding.toCoinTv.text = defaultPlaceholder
            binding.toCoinIv.setImageResource(R.drawable.icon_coin_default)
            binding.toFiatValueTv.text = emptyValue
            binding.toValueTv.text = emptyValue
            binding.toNetworkTv.visibility = View.GONE
            binding.toNetworkIv.visibility = View.GONE
        } else {
            binding.selectToCoinLayout.visibility = View.GONE
            binding.toCoinLayout.visibility = View.VISIBLE
            binding.toNetworkTv.visibility = View.VISIBLE
            binding.toNetworkIv.visibility = View.VISIBLE
            var assetUrl = to.iconUrl
            if (assetUrl.isEmpty()) {
                assetUrl = ApiConfig.getAssetUrl(to.symbol)
            }
            ImageUtil2.loadImage(mContext, binding.toCoinIv, assetUrl, R.drawable.icon_coin_default)
            binding.detailLayout.setQuote(null, false)
            binding.toCoinTv.text = to.symbol
            binding.toFiatValueTv.text = emptyValue
            binding.toValueTv.text = emptyValue
        }
        // Runs for both branches. The chain icon and chain name are looked up through the nullable
        // target.
        Glide.with(this).load(PulseWalletManager.getChainConfigs()[to?.chainNameEnum]?.iconUrl).into(binding.toNetworkIv)
        binding.toNetworkTv.text = to?.getBalanceChainName().orEmpty()
    }

    /**
     * Clears liqCheckPending first, so it stays true only if this call opens the no-liquidity
     * dialog again.
     */
    fun updateConvertView(checkLiq: Boolean) {
        val quote = viewModel.swapQuote
        binding.detailLayout.setQuote(quote, checkLiq)
        liqCheckPending = false
        if (quote == null) {
            // A missing quote with a positive amount and checkLiq set means no route was found, so
            // the user is offered the settings screen.
            if (binding.sendEt.editTextValue > 0.0 && checkLiq) {
                showLiquidityDialog()
            }
            binding.toValueTv.text = emptyValue
            binding.toFiatValueTv.text = emptyValue
        } else {
            binding.detailLayout.visibility = View.VISIBLE
            // Each fiat value is its sign followed by the amount at two decimals. A missing amount
            // leaves both parts empty.
            binding.fromFiatValueTv.text = String.format("%s%s",
                quote.fromVsAmount?.sign ?: "",
                quote.fromVsAmount?.amountToDecimal()?.formatDecimal(2) ?: ""
            )
            // The target amount is parsed as a decimal and shown with six places.
            binding.toValueTv.text = NumberUtils.parseDecimal(quote.toAmount).formatAmount(6)
            binding.toFiatValueTv.text = String.format("%s%s",
                quote.toVsAmount?.sign ?: "",
                quote.toVsAmount?.amountToDecimal()?.formatDecimal(2) ?: ""
            )
        }
        // The review button's enabled state is recomputed from canSubmit after every quote change.
        updateReviewButtonState()
    }

    /**
     * The view model is updated first. The field is then reset to the normal color, resized and
     * cleared of gas-related errors before the balance checks run.
     */
    fun onAmountChanged(amount: Double) {
        viewModel.onEditTextChanged(binding.sendEt)
        binding.sendEt.setTextColor(textColorNormal)
        // Text that does not parse is treated as zero, so it takes the empty-amount path below.
        val amountValue = binding.sendEt.inputBigDecimal ?: java.math.BigDecimal.ZERO
        adjustSendTextSize()
        binding.errorTipsLayout.hideErrorsWithGas()

        val from = viewModel.fromToken
        // An empty or non-positive amount, or a missing source token, clears every value field.
        // Max is shown when there is no source or a positive balance, and add-funds is shown when
        // the balance is zero or below.
        if (NumberUtils.compareDecimal(amountValue, 0) <= 0 || from == null) {
            binding.apply {
                toValueTv.text = emptyValue
                toFiatValueTv.text = emptyValue
                fromFiatValueTv.text = emptyValue
                sendEt.setTextColor(textColorNormal)
                if (from == null) {
                    maxTv.visibility = View.VISIBLE
                    addTv.visibility = View.GONE
                    return
                }
                if (NumberUtils.compareDouble(from.quantity, 0.0) <= 0) {
                    maxTv.visibility = View.GONE
                    addTv.visibility = View.VISIBLE
                    return
                }
                maxTv.visibility = View.VISIBLE
                addTv.visibility = View.GONE
            }
            return
        }
        // An amount above the balance turns the text red and offers add-funds instead of max. For
        // example, 2.5 typed against a balance of 2 triggers it.
        if (amountValue.compareTo(from.quantity) > 0) {
            binding.sendEt.setTextColor(textColorRed)
            binding.maxTv.visibility = View.GONE
            binding.addTv.visibility = View.VISIBLE
        } else {
            binding.sendEt.setTextColor(textColorNormal)
            binding.maxTv.visibility = View.VISIBLE
            binding.addTv.visibility = View.GONE
        }

        // The fiat estimate is the amount times the view model's balanceAmount at two decimals.
        // For example, 1.5 × 2000 gives 3000.00 after the settingsValue prefix.
        binding.fromFiatValueTv.text = String.format("%s%s", viewModel.settingsValue,
            (amountValue * viewModel.balanceAmount).formatDecimal(2)
        )
    }

    /**
     * Up to 15 characters use size 20. Each extra character shrinks the size by 1.5, with a floor
     * of 10. For example, 19 characters give 14, and 22 characters give 9.5, which is clamped to
     * 10.
     */
    fun adjustSendTextSize() {
        val textSize: Float
        val length = binding.sendEt.length()
        if (length <= 15) {
            binding.sendEt.setTextSize(20f)
            return
        } else {
            textSize = 20f - (length - 15) * 1.5f
            if (textSize <= 10f) {
                binding.sendEt.setTextSize(10f)
                return
            }
        }
        binding.sendEt.setTextSize(textSize)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws behind the system bars and clears the status bar color.
        settings.enableFullScreen().clearStatusBarColor()
    }

    fun showLiquidityDialog() {
        // Set before the dialog is shown so that a review tapped afterwards reports the liquidity
        // problem.
        liqCheckPending = true
        SwapNoLiquidityDialog(this) { confirmSettings() }.show()
    }

    /**
     * Clears the amount and hides the keyboard before opening the settings screen, so the user
     * returns to an empty field.
     */
    private fun confirmSettings() {
        binding.sendEt.reset()
        SoftInputUtils.hideSoftKeyboard(binding.sendEt)
        SwapSettingsActivity.start(this)
    }

    fun updateReviewButtonState() {
        binding.reviewOrderTv.isEnabled = viewModel.canSubmit()
    }
}

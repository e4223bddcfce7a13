/*
 * Shows swap quotes for moving an amount from one balance item to another, and returns the quote
 * the user picks to the caller as an activity result. A caller builds the intent with
 * createIntent. onCreate then either shows the quotes passed in, with one preselected, or asks
 * PulseWalletManager for new quotes. Every time quotes are shown or a fetch fails, a 60-second
 * countdown starts on the progress bar and fetches again when it ends, so the list keeps
 * refreshing until the screen is destroyed. initView must run before setupListeners and before any
 * setData call, because it creates mAdapter.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySwapRouteBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.swap.route.SwapQuoteItem
import app.swap.route.SwapRouteDelegate
import app.ext.getParcelableExtra
import app.ext.getParcelableArrayListExtra
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import numeric.NumberUtils
import numeric.click

@NBSInstrumented
class SwapRouteActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySwapRouteBinding
    private lateinit var mAdapter: SwapRouteDelegate
    private lateinit var mFromItem: BalanceItem
    private lateinit var mToItem: BalanceItem
    private var amount: Double = 0.0
    private var slippage: String = "0.005"
    private var gasAmount: String? = null
    /**
     * Only used on first display to choose which passed-in quote starts selected.
     */
    private var selectedQuoteId: String = ""
    /**
     * Holds the last list shown; it is returned in full under key_route_all_data when a quote is
     * picked.
     */
    private var quotes = emptyList<SwapQuoteBean>()
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads. A null quotes argument
         * becomes an empty list, which makes onCreate fetch instead of showing quotes.
         */
        fun createIntent(
            context: Context,
            fromItem: BalanceItem,
            toItem: BalanceItem,
            amount: Double,
            slippage: String,
            selectedId: String,
            quotes: List<SwapQuoteBean>?
        ): Intent {
            return Intent(context, SwapRouteActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("key_from", fromItem)
                putExtra("key_to", toItem)
                putExtra("key_amount", amount)
                putExtra("key_slip", slippage)
                putExtra("key_sel_id", selectedId)
                val quoteList = quotes ?: emptyList()
                putParcelableArrayListExtra("key_quote_list", ArrayList(quoteList))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Instrumentation begin and end calls bracket the whole creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this@SwapRouteActivity);
        super.onCreate(savedInstanceState)
        mBinding = ActivitySwapRouteBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Precondition: key_from and key_to must be present, or the non-null assertions throw and
        // creation fails.
        mFromItem = intent.getParcelableExtra<BalanceItem>("key_from")!!
        mToItem = intent.getParcelableExtra<BalanceItem>("key_to")!!
        amount = intent.getDoubleExtra("key_amount", 0.0)
        slippage = intent.getStringExtra("key_slip") ?: "0.005"
        selectedQuoteId = intent.getStringExtra("key_sel_id") ?: ""
        quotes = intent.getParcelableArrayListExtra("key_quote_list") ?: emptyList()

        initView()
        setupListeners()

        if (quotes.isNotEmpty()) {
            // Falls back to the first quote when the selected id is not in the list
            val selectedIndex = quotes.indexOfFirst { it.quoteId == selectedQuoteId }.coerceAtLeast(0)
            mAdapter.setData(quotes.mapIndexed { index, bean ->
                SwapQuoteItem(bean, selected = index == selectedIndex)
            })
            startCountdown()
        } else {
            fetchQuotes()
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = SelnenorLinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration2(
                mContext,
                16
            )
        )

        mAdapter = SwapRouteDelegate(this, mFromItem, mToItem)

        mBinding.recyclerView.adapter = mAdapter

        // Tapping the bar refreshes right away. Cancelling the timer stops its onFinish from
        // starting a second fetch while this one is pending; the response then restarts the
        // countdown.
        mBinding.progressBar.click {
            fetchQuotes()
            mBinding.progressBar.progress = 0
            countDownTimer?.cancel()
        }
    }

    private fun setupListeners() {
        mBinding.backIv.click {
            finish()
        }

        mAdapter.setOnItemClickListener { _, item ->
            val result = Intent().apply {
                putExtra("key_provider", (item as SwapQuoteItem).bean)
                putParcelableArrayListExtra("key_route_all_data", ArrayList(quotes))
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun fetchQuotes() {
        showLoading()
        // A chain with no wallet address is sent as an empty string, not null.
        PulseWalletManager.getSwapQuote(hashMapOf<String, Any?>(
            "fromChain" to mFromItem.chainNameEnum,
            "toChain" to mToItem.chainNameEnum,
            "fromTokenAddress" to mFromItem.tokenAddress,
            "toTokenAddress" to mToItem.tokenAddress,
            "fromAddress" to (PulseWalletManager.getWalletAddressByChainKey(mFromItem.chainNameEnum)
                ?: ""),
            "toAddress" to (PulseWalletManager.getWalletAddressByChainKey(mToItem.chainNameEnum) ?: ""),
            "fromAmount" to NumberUtils.toPlainString(amount),
            "slippage" to slippage
        ).apply {
            // fromAmountForGas is added only when gasAmount is non-null.
            gasAmount?.let {
                this["fromAmountForGas"] = it
            }
        }, object :
            SelnenorCallback<List<SwapQuoteBean>> {
            override fun onSuccess(data: List<SwapQuoteBean>) {
                // The response can arrive after the screen is gone, so it is dropped instead of
                // touching the destroyed views.
                if (isDestroyed) return
                dismissLoading()
                this@SwapRouteActivity.quotes = data
                // After a refresh the first quote is always selected, and any earlier choice is
                // dropped.
                mAdapter.setData(data.mapIndexed { index, itemVar ->
                    SwapQuoteItem(itemVar, selected = index == 0)
                })
                startCountdown()
            }

            // On failure the old list stays on screen, and the countdown still restarts, so
            // another fetch is tried 60 seconds later.
            override fun onFailure(e: SelnenorException?) {
                if (isDestroyed) return
                dismissLoading()
                SnackbarHelper.showWarning(e?.errorMsg)
                startCountdown()
            }
        })
    }

    // Fills the progress bar over 60 seconds, then reloads the quotes
    private fun startCountdown() {
        // Cancels the previous timer so only one countdown, and so one pending refetch, exists at
        // a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows elapsed whole seconds: 45000 ms left gives (60000 - 45000) / 1000 = 15.
                mBinding.progressBar.progress = ((60000 - millisUntilFinished) / 1000).toInt()
            }

            override fun onFinish() {
                // Fills the bar completely, because the last tick can land short of the maximum.
                mBinding.progressBar.progress = mBinding.progressBar.max
                fetchQuotes()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending onFinish from fetching, and touching the views, after destruction.
        countDownTimer?.cancel()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Lets the gesture instrumentation see each touch before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {

        // Restart, resume and start each wrap their super call in matching begin and end
        // instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this@SwapRouteActivity);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(this@SwapRouteActivity);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {

        NBSAppInstrumentation.activityStartBeginIns(this@SwapRouteActivity);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {

        // Unlike the other lifecycle hooks, stop is reported once, before the super call.
        NBSAppInstrumentation.activityStop(this@SwapRouteActivity);
        super.onStop()
    }
}

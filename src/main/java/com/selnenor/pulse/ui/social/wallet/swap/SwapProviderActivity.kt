/*
 * Shows swap quotes for moving an amount from one wallet balance to another, and returns the quote
 * the user taps to the calling screen. A caller builds the intent with createIntent. onCreate
 * reads the two balance items, the amount and the slippage, sets up the list, then fetches quotes.
 * Each successful fetch fills the adapter and starts a 60-second countdown whose bar advances each
 * second; when it finishes, quotes are fetched again, so the list refreshes in a loop. Tapping a
 * row sets RESULT_OK with the quote under "key_provider" and closes the screen.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.util.formatDecimalDown
import util.formatNumericString
import app.wallet.model.amountToDecimal
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySwapProviderBinding
import com.selnenor.pulse.databinding.AdapterSwapProviderBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.bindClick
import numeric.toDecimal
import numeric.toPlainString

@NBSInstrumented
class SwapProviderActivity : BaseActivity() {

    /**
     * Builds the launch intent. The extra keys here are the ones onCreate reads back, so both
     * sides must use the same keys.
     */
    companion object Launcher {
        const val KEY_FROM = "key_from"
        const val KEY_TO = "key_to"
        const val KEY_AMOUNT = "key_amount"
        const val KEY_SLIP = "key_slip"

        fun createIntent(
            context: Context,
            fromItem: BalanceItem,
            toItem: BalanceItem,
            amount: Double,
            slippage: String,
        ): Intent {
            val intent = Intent(context, SwapProviderActivity::class.java)
            // CLEAR_TOP reuses an existing instance of this screen and finishes the activities
            // above it. NEW_TASK is added only for a non-Activity context, because Android
            // requires it when starting an activity from outside an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Both balance items are stored as Parcelables and read back with getParcelableExtra.
            // The amount is stored as a Double and the slippage as a string.
            intent.putExtra(KEY_FROM, fromItem)
            intent.putExtra(KEY_TO, toItem)
            intent.putExtra(KEY_AMOUNT, amount)
            intent.putExtra(KEY_SLIP, slippage)
            return intent
        }
    }

    private lateinit var mBinding: ActivitySwapProviderBinding
    private lateinit var mAdapter: BaseRecyclerAdapter<SwapQuoteBean>
    private lateinit var mFromItem: BalanceItem
    private lateinit var mToItem: BalanceItem
    /**
     * These hold the launch values. The slippage value "0.005" is both the field default and
     * onCreate's fallback when the extra is missing.
     */
    private var amount = 0.0
    private var slippage = "0.005"


    /**
     * 设置点击监听
     */
    private fun setListeners() {
        mBinding.backIv.bindClick {
            finish()
        }

        // The caller receives the tapped quote under "key_provider" with RESULT_OK. mAdapter is a
        // lateinit created in initView, so this listener must be attached after initView has run.
        mAdapter.setOnItemClickListener { _, item ->
            val intent = Intent()
            intent.putExtra("key_provider", item as SwapQuoteBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        mBinding.recyclerView.layoutManager = SelnenorLinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration2(mContext, 16))
        mAdapter = object : BaseRecyclerAdapter<SwapQuoteBean>(mContext, AdapterSwapProviderBinding::class.java) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: SwapQuoteBean) {
                val itemBinding = holder.binding as AdapterSwapProviderBinding
                // Only the row at adapter position 0 gets the stroked card and the best label. The
                // adapter does not sort, so this marks whichever quote comes first in the returned
                // list. Both branches set the background and the visibility because row views are
                // recycled, and a reused first-row view would otherwise keep the label.
                if (holder.adapterPosition == 0) {
                    itemBinding.rootView.setBackgroundResource(R.drawable.shape_solid_grey_card_stroke_12)
                    itemBinding.bestTv.visibility = View.VISIBLE
                } else {
                    itemBinding.rootView.setBackgroundResource(R.drawable.shape_solid_grey_card_12)
                    itemBinding.bestTv.visibility = View.GONE
                }

                // The rate line reads 1 <from symbol> ≈ <rate> <to symbol>, with the rate
                // formatted to 6 places. The symbols come from the launch items, not from the
                // quote.
                itemBinding.rateValueTv.text = "1 " + mFromItem.symbol + " ≈ " + formatNumericString(
                    data.swapRate.toDecimal(), 6
                ) + " " + mToItem.symbol

                itemBinding.providerNameTv.text = data.provider.name
                itemBinding.coinNumTv.text = formatNumericString(data.toAmount.toDecimal(), 6)
                itemBinding.coinNameTv.text = data.toToken.symbol
                // Joins the fiat amount's sign with its value, formatted by formatDecimalDown to 2
                // places, and places the result in the pulse_swap_networkfee_sub string resource.
                itemBinding.fiatValueTv.text = "≈" + StringUtil.getFormattedString(
                    R.string.pulse_swap_networkfee_sub,
                    (data.toVsAmount?.sign + data.toVsAmount?.amountToDecimal()?.formatDecimalDown(2))
                )
                // The total fee is shown as its sign followed by its value, formatted by
                // formatDecimalDown to 3 places.
                itemBinding.gasFeeTv.text = StringUtil.formatString(
                    "%s%s",
                    data.swapCost.totalFeeVsAmount?.sign,
                    data.swapCost.totalFeeVsAmount?.amountToDecimal()?.formatDecimalDown(3)
                )
                itemBinding.timeTv.text = StringUtil.formatString("%s s", data.executionDuration)

                ImageUtil2.loadAvatar(mContext, itemBinding.providerIv, data.provider.iconUrl)
            }

        }
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Called from onCreate and again each time a countdown finishes. Every call shows the loading
     * indicator and sends a new request built from the same launch values.
     */
    private fun loadQuotes() {
        showLoading()
        val params = HashMap<String, Any?>()
        params["fromChain"] = mFromItem.chainNameEnum
        params["toChain"] = mToItem.chainNameEnum
        params["fromTokenAddress"] = mFromItem.tokenAddress
        params["toTokenAddress"] = mToItem.tokenAddress
        // If no wallet address is known for a chain, an empty string is sent instead of null.
        params["fromAddress"] = PulseWalletManager.getWalletAddressByChainKey(mFromItem.chainNameEnum) ?: ""
        params["toAddress"] = PulseWalletManager.getWalletAddressByChainKey(mToItem.chainNameEnum) ?: ""
        params["fromAmount"] = toPlainString(amount)
        params["slippage"] = slippage

        // The loading indicator is dismissed on both success and failure before anything else
        // runs. A success that arrives after the screen is destroyed is dropped, so it starts no
        // countdown that onDestroy could no longer cancel.
        PulseWalletManager.getSwapQuote(params, object : SelnenorCallback<List<SwapQuoteBean>> {
            override fun onSuccess(data: List<SwapQuoteBean>) {
                if (isDestroyed) return
                dismissLoading()
                // setData replaces the list with the new quotes. A new countdown starts only on
                // success, so after a failed fetch the list no longer refreshes.
                mAdapter.setData(data)
                startCountdown()
            }

            override fun onFailure(e: SelnenorException?) {
                dismissLoading()
                SnackbarHelper.showWarning(e?.errorMsg)
            }
        })
    }

    /**
     * 开始倒计时
     */
    private var timer: CountDownTimer? = null
    private fun startCountdown() {
        // Ticks every 1000 ms for 60000 ms, and the progress is the number of whole seconds
        // elapsed. With 45000 ms left: (60000 - 45000) / 1000 = 15.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.progressBar.progress = ((60000 - millisUntilFinished) / 1000).toInt()
            }

            override fun onFinish() {
                // Sets the bar to its maximum because the last tick can arrive before the full
                // minute has passed. It then fetches again, which starts the next countdown if
                // that fetch succeeds.
                mBinding.progressBar.progress = mBinding.progressBar.max
                loadQuotes()
            }
        }
        timer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Instrumentation begin and end calls bracket the setup. The lifecycle and input overrides
        // below only add such hooks around the default behaviour.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        mBinding = ActivitySwapProviderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Both balance extras are required, and the !! throws if the screen was started without
        // them.
        mFromItem = intent.getParcelableExtra(KEY_FROM)!!
        mToItem = intent.getParcelableExtra(KEY_TO)!!
        amount = intent.getDoubleExtra(KEY_AMOUNT, 0.0)
        slippage = intent.getStringExtra(KEY_SLIP) ?: "0.005"
        // Order matters: the items must be set before loadQuotes builds its request and before
        // rows bind. initView must also create mAdapter before setListeners and loadQuotes use it.
        initView()
        setListeners()
        loadQuotes()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick or onFinish, so no progress update or new fetch runs
        // after the screen is gone.
        timer?.cancel()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws the screen full screen and clears the status bar colour.
        settings.enableFullScreen().clearStatusBarColor()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

/*
 * Shows the outcome of a token transfer that another screen has just submitted, and keeps checking
 * its status while it is still pending. A caller launches it through start with the transfer
 * result and the balance item as intent extras. onCreate reads both and, only when both are
 * present, draws the screen, wires the buttons and schedules the first poll. Each poll or manual
 * refresh queries the transfer records by the transfer's userOpHash, replaces transferResult with
 * the first row returned and redraws the whole screen through initView. A new tick is scheduled
 * only while the stored status is "INIT" and the activity is alive.
 */
package com.selnenor.pulse.ui.social.wallet

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySendTokenSuccesslBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import app.util.maskString
import androidx.core.content.ContextCompat as ContextColors
import app.ui.SnackbarHelper
import app.wallet.model.getBalanceChainName
import numeric.NumberUtils
import wallet2.PageRequest

@NBSInstrumented
class SendTokenSuccessActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys are shared by start and onCreate, and they must match for the parcelables
         * to be found.
         */
        private const val KEY_TRANSFER_RESULT = "key_transfer_result"
        private const val KEY_BALANCE_ITEM    = "key_balance_item"
        /**
         * Delay between status queries while the transfer is pending.
         */
        private const val POLL_INTERVAL_MS    = 3_000L

        /**
         * Builds the launch intent carrying both parcelables. CLEAR_TOP brings an existing
         * instance in the task forward and clears the screens above it. NEW_TASK is added only for
         * a non-Activity context, since Android requires it when starting an activity from outside
         * one.
         */
        fun start(context: Context, balanceItem: BalanceItem, result: TransferResultBean) {
            val intent = Intent(context, SendTokenSuccessActivity::class.java).apply {
                putExtra(KEY_TRANSFER_RESULT, result)
                putExtra(KEY_BALANCE_ITEM, balanceItem)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySendTokenSuccesslBinding
    private lateinit var transferResult: TransferResultBean
    private lateinit var balanceItem: BalanceItem
    /**
     * Set from settings in onCreate; these defaults hold until then.
     */
    private var fiatCurrency: String = "USD"
    private var fiatSymbol: String  = "$"
    /**
     * Bound to the main looper so poll ticks run on the UI thread and can touch views directly;
     * queued ticks are dropped in schedulePoll, refreshStatus and onDestroy.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * Spins the pending icon; it is kept so it can be cancelled before a new one is made and when
     * the screen is destroyed.
     */
    private var loadingAnimator: ObjectAnimator? = null

    // ── Lifecycle ────────────────────────────────────────────────────────────

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The instrumentation begin and end calls bracket the lifecycle work, with the begin
        // before super and the end after it.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySendTokenSuccesslBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fiatCurrency = PulseSettingManager.getFiatCurrency()
        fiatSymbol   = PulseSettingManager.getCurrencySign()

        @Suppress("DEPRECATION")
        val result = intent.getParcelableExtra<TransferResultBean>(KEY_TRANSFER_RESULT)
        @Suppress("DEPRECATION")
        val item   = intent.getParcelableExtra<BalanceItem>(KEY_BALANCE_ITEM)

        // Both extras are needed. Without either one, the lateinit fields stay unset, so no view
        // is filled, no listener is bound and no poll is started.
        if (result != null && item != null) {
            transferResult = result
            balanceItem    = item
            initView()
            bindClickListeners()
            schedulePoll()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops any pending poll tick so no query or redraw runs after the activity is gone.
        pollHandler.removeCallbacksAndMessages(null)
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    public override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    // ── Polling ──────────────────────────────────────────────────────────────

    fun schedulePoll() {
        // Only a pending ("INIT") transfer is polled, and never for a finishing or destroyed
        // activity. Clearing the queue first keeps at most one tick pending, so repeated calls
        // restart the three-second wait rather than stacking ticks.
        if (transferResult.status != "INIT" || isDestroyed || isFinishing) return
        pollHandler.removeCallbacksAndMessages(null)
        pollHandler.postDelayed({ onPollTick() }, POLL_INTERVAL_MS)
    }

    private fun onPollTick() {
        refreshStatus()
    }

    // ── Click listeners ───────────────────────────────────────────────────────

    private fun bindClickListeners() {
        binding.backIv.setOnClickListener { onBackClicked(it) }
        binding.viewHistoryTv.setOnClickListener { onViewHistoryClicked(it) }
        binding.refreshTv.setOnClickListener { onRefreshClicked(it) }
    }

    private fun onBackClicked(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onViewHistoryClicked(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // finish removes this screen, so going back from the history list does not return here.
        TransactionsHistoryActivity.start(mContext)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onRefreshClicked(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // A manual refresh also restarts the poll timer through refreshStatus.
        refreshStatus()
        NBSActionInstrumentation.onClickEventExit()
    }

    // ── Status refresh ───────────────────────────────────────────────────────

    private fun refreshStatus() {
        // Cancels the pending tick, starts an asynchronous query, then schedules the next tick at
        // once. schedulePoll still sees the status from before the query returns, so a transfer
        // that has just left INIT gets one more tick, and that tick's schedulePoll ends the loop.
        pollHandler.removeCallbacksAndMessages(null)
        queryStatus()
        schedulePoll()
    }

    private fun queryStatus() {
        showLoading()
        // Stays disabled until either callback runs, so refresh taps cannot start a second request
        // while one is in flight.
        binding.refreshTv.isEnabled = false
        // Looks the transfer up by its userOpHash, passed as the request summary, with the current
        // fiat currency as the title.
        PulseWalletModel.queryTransferRecords(
            assetQueryParams = PageRequest(summary = transferResult.userOpHash, title = PulseSettingManager.getFiatCurrency()),
            onSuccess    = ::onStatusLoaded,
            onFail       = ::onStatusFailed
        )
    }

    private fun onStatusLoaded(history: TransactionHistoryBean) {
        binding.refreshTv.isEnabled = true
        dismissLoading()
        // Only the first row is used; a null or empty list keeps the previous result and skips the
        // redraw.
        val updated = history.rows?.getOrNull(0) ?: return
        transferResult = updated
        initView()
    }

    /**
     * The button is re-enabled and the message shown. The next tick was already scheduled in
     * refreshStatus, so polling carries on after a failure.
     */
    private fun onStatusFailed(e: SelnenorException) {
        binding.refreshTv.isEnabled = true
        dismissLoading()
        SnackbarHelper.showWarning(e.errorMsg)
    }

    // ── UI ───────────────────────────────────────────────────────────────────

    private fun initView() {
        // Picks the header from the status: INIT shows the spinning icon and the refresh button,
        // SUCCESS shows the success icon, and any other value, unknown ones included, shows the
        // failed state.
        when (transferResult.status) {
            "INIT" -> {
                binding.successIv.visibility = View.GONE
                binding.loadingIv.visibility = View.VISIBLE
                binding.titleTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_sending_in_progress)
                binding.statusTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_sending)
                binding.statusTv.setTextColor(ContextColors.getColor(mContext, R.color.pulse_purple1))
                // Rotate loading icon
                loadingAnimator?.cancel()
                // Each INIT redraw during polling builds a new animator, which is why the old one
                // is cancelled first. It turns once every 800 ms, repeating forever at constant
                // speed.
                loadingAnimator = ObjectAnimator.ofFloat(binding.loadingIv, "rotation", 0f, 360f).apply {
                    duration = 800
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    start()
                }
                binding.refreshTv.visibility = View.VISIBLE
            }
            "SUCCESS" -> {
                binding.successIv.visibility = View.VISIBLE
                binding.successIv.setImageResource(R.drawable.icon_send_success)
                binding.loadingIv.visibility = View.GONE
                binding.titleTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_sent_successfully)
                binding.statusTv.text = StringUtil.getFormattedString(R.string.lending_success)
                binding.statusTv.setTextColor(ContextColors.getColor(mContext, R.color.pulse_text2))
                binding.refreshTv.visibility = View.GONE
            }
            else -> {
                binding.successIv.visibility = View.VISIBLE
                binding.loadingIv.visibility = View.GONE
                binding.successIv.setImageResource(R.drawable.icon_send_failed)
                binding.titleTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_failed_to_send)
                binding.statusTv.text = StringUtil.getFormattedString(R.string.pulse_wallet_failed)
                binding.statusTv.setTextColor(ContextColors.getColor(mContext, R.color.pulse_red))
                binding.refreshTv.visibility = View.GONE
            }
        }

        // From
        binding.fromAddressTv.text = transferResult.initiatorAddress.maskString()
        // The quantity is rounded to the token's displayDecimals and printed in plain notation,
        // then given a minus sign as an outgoing amount.
        val fromCoin = NumberUtils.toPlainString(
            NumberUtils.round(NumberUtils.toDouble(transferResult.initiatorQuantity), balanceItem.displayDecimals)
        )
        binding.fromCoinValueTv.text = "-$fromCoin ${transferResult.symbol}"
        val fromFiat = NumberUtils.toDouble(transferResult.initiatorVsAmt)
        // A positive value below one cent, such as 0.004 with symbol $, shows as "- <$0.01" rather
        // than as a rounded figure. Zero, negative values and anything from 0.01 up are rounded to
        // two places.
        binding.fromFiatValueTv.text = if (fromFiat > 0 && fromFiat < 0.01) "- <${fiatSymbol}0.01"
        else "-${fiatSymbol}${NumberUtils.round(NumberUtils.toDouble(transferResult.initiatorVsAmt), 2)}"

        // To
        if (NumberUtils.toDouble(transferResult.receiverQuantity) <= 0.0) {
            // When the receiver quantity is not positive, both receiving amounts show as
            // placeholders.
            binding.toCoinValueTv.text = "--"
            binding.toFiatValueTv.text = "--"
        } else {
            val toCoin = NumberUtils.toPlainString(
                NumberUtils.round(NumberUtils.toDouble(transferResult.receiverQuantity), balanceItem.displayDecimals)
            )
            binding.toCoinValueTv.text = "+$toCoin ${transferResult.symbol}"
            val toFiat = NumberUtils.toDouble(transferResult.receiverVsAmt)
            // Follows the same sub-cent rule as the sending side, with a plus sign.
            binding.toFiatValueTv.text = if (toFiat > 0 && toFiat < 0.01) "+ <${fiatSymbol}0.01"
            else "+${fiatSymbol}${NumberUtils.round(NumberUtils.toDouble(transferResult.receiverVsAmt), 2)}"
        }

        // Details
        binding.dateTv.text          = DateUtil.formatTime(transferResult.bizTime, DateUtil.DATE_TIME_PATTERN)
        // The wallet shown is the initiator's address, masked the same way as in the From row.
        binding.walletAddressTv.text = transferResult.initiatorAddress.maskString()
        // The chain config is looked up by the balance's chain and may be absent, in which case
        // Glide receives a null URL.
        val config = PulseWalletManager.getChainConfigs()[balanceItem.chainNameEnum]
        binding.networkTv.text = balanceItem.getBalanceChainName()
        // Glide rejects a destroyed activity, and this method also runs from async callbacks, so
        // the load is skipped once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).load(config?.iconUrl).into(binding.networkIv2)
        }
        // The gas fee is rounded to six places and paired with the chain's native token symbol,
        // not the transferred token's.
        val gasDisplay = NumberUtils.toPlainString(
            NumberUtils.round(NumberUtils.toDouble(transferResult.gasFee), 6)
        )
        val nativeSymbol = PulseWalletManager.getChainConfigs()[balanceItem.chainNameEnum]?.nativeTokenSymbol
        binding.networkFeeTv.text = String.format("%s %s", gasDisplay, nativeSymbol)
    }

}

/*
 * Displays the wallet's passkey and its bound accounts, and runs the flow that binds a Google
 * account as a wallet owner. Each resume starts a pull-to-refresh unless one is already running.
 * The refresh listener calls refreshAll, which fires the credential load and the bind-list load
 * together and counts their replies down on a shared AtomicInteger until the indicator can close.
 * Binding is a chain of callbacks: a confirm dialog, an eligibility check with
 * WalletRecoverManager, wallet regeneration by PulseWalletManager, which asks CredentialAuthClient
 * for a Google credential, then bindOwner. isBindingInProgress spans that chain and is cleared in
 * onBindSucceeded or onBindFailed.
 */
package com.selnenor.pulse.ui.social.wallet.recovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityWalletRecoveryBinding
import com.selnenor.pulse.third.auth.CredentialAuthClient
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import binddialog.ConfirmDialog
import binddialog.HelpDialog
import app.wallet.bind.BindItemInfo
import app.wallet.bind.WalletBindInfoAdapter
import app.ui.SnackbarHelper
import viewclick.setOnClickAction
import app.ext.setVisibleIf
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows the wallet's passkey and the list of bound accounts, and starts binding a Google account.
 * Pull-to-refresh reloads the credentials and the bind list together.
 */
@NBSInstrumented
class WalletAccountBindActivity : BaseActivity() {
    companion object {
        /**
         * Starts the page from any context. SINGLE_TOP with CLEAR_TOP reuses an existing instance
         * and drops any activities above it. A non-Activity context, such as the application
         * context, needs NEW_TASK, or startActivity throws.
         */
        fun launch(context: Context) {
            val intent = Intent(context, WalletAccountBindActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before initView runs, so nothing may read it earlier without an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWalletRecoveryBinding
    lateinit var googleAuthClient: CredentialAuthClient

    // Passkey shown on the page; a passkey still being created takes precedence over the current one.
    var currentCredential: AuthCredentialBean? = null

    // True while a new passkey is still being created.
    var isCreating: Boolean = false

    /**
     * Built when the activity is constructed. initView attaches it to the RecyclerView, and
     * setBindInfos and onBindInfoFailed replace its data.
     */
    val adapter: WalletBindInfoAdapter = WalletBindInfoAdapter(this)
    /**
     * Last successfully loaded bind list, passed on to the regenerate page. It stays empty until
     * the first load succeeds and keeps its previous value when a later load fails.
     */
    private var bindInfos: List<WalletBindInfo> = emptyList()
    /**
     * Set at the start of startBind and cleared only in onBindSucceeded and onBindFailed. canBind
     * reads it so taps on the bind entry are ignored while a bind runs.
     */
    var isBindingInProgress: Boolean = false
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The auth client is created here so it exists before any bind can reach startGoogleAuth.
        googleAuthClient = CredentialAuthClient(this)
        binding = ActivityWalletRecoveryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // autoRefresh triggers the refresh listener, so every return to the page reloads both
        // sources. The check keeps a refresh already on screen from being restarted.
        if (!binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.autoRefresh()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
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

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun initView() {
        binding.backIv.setOnClickListener(::onBackClicked)
        // Swipes and autoRefresh both end here, so onRefresh is the usual path into refreshAll.
        binding.smartRefresh.setOnRefreshListener { onRefresh() }
        binding.recyclerView.apply {
            layoutManager = SelnenorLinearLayoutManager(this@WalletAccountBindActivity)
            addItemDecoration(SpacingItemDecoration2(this@WalletAccountBindActivity, 8))
            adapter = this@WalletAccountBindActivity.adapter.apply {
                setOnItemClickListener { _, item -> onItemClicked(item) }
            }
        }
        binding.ivRestoreEntrance.setOnClickAction { onRegenerateClicked(it) }
    }

    private fun onBackClicked(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onRefresh() {
        refreshAll()
    }

    private fun onItemClicked(item: BindItemInfo?) {
        onPasskeyItemClicked(item!!)
    }

    private fun onRegenerateClicked(view: View) {
        // Regeneration is refused while a passkey is still being created. Otherwise the regenerate
        // page gets the shown passkey, which may be null, together with the last bind list.
        if (isCreating) {
            SnackbarHelper.showWarningRes(R.string.pulse_passkey_processing_on_chain_cant_regenerate)
        } else {
            WalletRegenerateAndVerifyActivity.start(
                this,
                currentCredential,
                bindInfos,
            )
        }
    }

    /**
     * Loads the credentials and the bind list in parallel; the refresh indicator is finished
     * once both requests have returned.
     */
    private fun refreshAll() {
        // Starts at 2, one count per request. Each request reports exactly once, on success or
        // failure, and only the reply that brings the count to 0 closes the indicator, whatever
        // the order. Example: the bind list returns first, taking 2 to 1, and nothing closes; the
        // credentials then take 1 to 0 and finishRefresh runs.
        val counter: AtomicInteger = AtomicInteger(2)
        fetchCredentials(
            onSuccess = { current, creating -> onCredentialsLoaded(counter, current, creating) },
            onFail = { onCredentialsFailed(counter, it) },
        )
        loadBindInfos { onLoadFlowDone(counter) }
    }

    private fun onCredentialsLoaded(counter: AtomicInteger, current: AuthCredentialBean?, creating: AuthCredentialBean?) {
        applyCredential(current = current, creating = creating)
        onPendingCountChanged(counter.decrementAndGet())
    }

    private fun onCredentialsFailed(counter: AtomicInteger, it: SelnenorException) {
        // A failed credential load resets the card to the no-passkey state, so an earlier passkey
        // is not shown next to the warning.
        applyCredential(current = null, creating = null)
        SnackbarHelper.showWarning(it.errorMsg)
        onPendingCountChanged(counter.decrementAndGet())
    }

    private fun onLoadFlowDone(counter: AtomicInteger) {
        onPendingCountChanged(counter.decrementAndGet())
    }

    fun fetchCredentials(onSuccess: (AuthCredentialBean?, AuthCredentialBean?) -> Unit, onFail: (SelnenorException) -> Unit) {
        // loadCredentials reports three credentials. The middle one is dropped, and only the
        // current one and the one being created reach onSuccess.
        PulseWalletManager.loadCredentials(
            { current, _, creating -> invokeOnSuccess(onSuccess, current, creating) },
            onFail,
        )
    }

    private fun invokeOnSuccess(onSuccess: (AuthCredentialBean?, AuthCredentialBean?) -> Unit, current: AuthCredentialBean?, creating: AuthCredentialBean?) {
        onSuccess(current, creating)
    }

    /**
     * Finishes the refresh indicator when the last outstanding request has returned.
     */
    fun onPendingCountChanged(remaining: Int) {
        if (remaining != 0) return
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * Shows the passkey being created if there is one, else the current passkey, picking the
     * layout by the device it came from.
     */
    fun applyCredential(current: AuthCredentialBean?, creating: AuthCredentialBean?) {
        // isCreating must be set before the show methods run, because updateProcessingStatus
        // inside them reads it. Example: with both creating and current non-null, the creating one
        // is shown and the status spins.
        isCreating = (creating != null)
        val target: AuthCredentialBean? = if (creating != null) creating else current
        currentCredential = target
        target?.run {
            // The device checks come before the AAGUID checks. A credential that matches the
            // Android device check and the iOS AAGUID check therefore gets the Android layout.
            // Only a credential matching none of the four falls through to the generic layout.
            when {
                isAndroidDevice() -> showAndroidPasskey(this)
                isIosDevice() -> showIosPasskey(this)
                isAndroidFromAaguid() -> showAndroidPasskey(this)
                isIosFromAaguid() -> showIosPasskey(this)
                else -> showOtherPasskey(this)
            }
        } ?: showNoPasskey()
    }

    fun showAndroidPasskey(passkeyBean: AuthCredentialBean) {
        setDividerVisible(true)
        binding.layoutStatus.visibility = View.VISIBLE
        Glide.with(this)
            .load(passkeyBean.darkIcon)
            .placeholder(R.drawable.svg_ic_logo_passkey)
            .into(binding.ivPasskeySource)
        // The Android layout and the empty state use the same Google-account tip.
        binding.tvPasskeyTips.text = getString(R.string.pulse_passkey_restored_place, getString(R.string.pulse_passkey_google_account))
        binding.tvDeviceType.text = StringUtil.getFormattedString(R.string.pulse_passkey_device_type, passkeyBean.device)
        binding.tvHowWorks.setOnClickAction { showGoogleHelpDialog(it) }
        updateProcessingStatus()
    }

    fun showIosPasskey(passkeyBean: AuthCredentialBean) {
        setDividerVisible(true)
        binding.layoutStatus.visibility = View.VISIBLE
        Glide.with(this)
            .load(passkeyBean.darkIcon)
            .placeholder(R.drawable.ic_logo_icloud)
            .into(binding.ivPasskeySource)
        binding.tvPasskeyTips.text = getString(R.string.pulse_passkey_restored_icloud)
        binding.tvDeviceType.text = StringUtil.getFormattedString(R.string.pulse_passkey_device_type, passkeyBean.device)
        binding.tvHowWorks.setOnClickAction { showIcloudHelpDialog(it) }
        updateProcessingStatus()
    }

    fun showOtherPasskey(passkeyBean: AuthCredentialBean) {
        // Generic passkeys hide both the divider and the how-it-works row, so no help link is
        // visible for them.
        setDividerVisible(false)
        Glide.with(this)
            .load(passkeyBean.darkIcon)
            .placeholder(R.drawable.svg_ic_passkey_default)
            .into(binding.ivPasskeySource)
        binding.layoutStatus.visibility = View.VISIBLE
        binding.tvDeviceType.text = StringUtil.getFormattedString(R.string.pulse_passkey_device_type, passkeyBean.device)
        updateProcessingStatus()
    }

    fun showNoPasskey() {
        setDividerVisible(true)
        // With no passkey the whole status row is hidden, so updateProcessingStatus is not needed
        // here. The device type is formatted with an empty value.
        binding.layoutStatus.visibility = View.GONE
        binding.ivPasskeySource.setImageResource(R.drawable.svg_ic_passkey_default)
        binding.tvPasskeyTips.text = getString(R.string.pulse_passkey_restored_place, getString(R.string.pulse_passkey_google_account))
        binding.tvDeviceType.text = StringUtil.getFormattedString(R.string.pulse_passkey_device_type, "")
        binding.tvHowWorks.setOnClickAction { showPasskeyHelpDialog(it) }
    }

    private fun showGoogleHelpDialog(view: View) {
        HelpDialog(this, true).show()
    }

    private fun showIcloudHelpDialog(view: View) {
        HelpDialog(this, false).show()
    }

    private fun showPasskeyHelpDialog(view: View) {
        HelpDialog(this, true).show()
    }

    // Status line: "processing" with a spinning icon while a passkey is being created, else "enabled".
    fun updateProcessingStatus() {
        binding.tvProcessing.setVisibleIf { isOnChainProcessing() }
        // The spinning branch also runs for the empty-state-free layouts whenever a creation is
        // pending. clearAnimation in the other branch stops the spin once a later refresh finds
        // the creation finished.
        if (isCreating) {
            binding.tvStatus.text = "${getString(R.string.buycrypto_OrderHistoryPro)}..."
            binding.ivStatus.setImageResource(R.drawable.icon_swap_refresh)
            binding.ivStatus.startSpinning()
        } else {
            binding.tvStatus.text = getString(R.string.pulse_passkey_enabled)
            binding.ivStatus.setImageResource(R.drawable.svg_ic_checked_green)
            binding.ivStatus.clearAnimation()
        }
    }

    private fun isOnChainProcessing(): Boolean = isCreating

    /**
     * Builds one list item per bind info and appends a bind entry when no Google account is bound yet.
     */
    fun setBindInfos(bindInfoList: List<WalletBindInfo>) {
        // Example: two infos, neither a Google bind, give three items, the last being
        // BindItemInfo(1). If either info is a Google bind, only the two info items are shown.
        bindInfos = bindInfoList
        val items: MutableList<BindItemInfo> = bindInfoList.map { bindInfo -> BindItemInfo(info = bindInfo) }.toMutableList()
        val hasPasskey = bindInfoList.firstOrNull { it.isGoogleBind } != null
        if (!hasPasskey) {
            items.add(BindItemInfo(1))
        }
        adapter.setData(items)
    }

    fun setDividerVisible(visible: Boolean) {
        // The divider and the how-it-works row are always shown or hidden together.
        binding.viewDivider.setVisibleIf { visible }
        binding.layoutHowWorks.setVisibleIf { visible }
    }

    fun onPasskeyItemClicked(data: BindItemInfo) {
        // The dialog opens only for a bind entry while no bind is running. onRetryBind checks
        // canBind again because a bind may have started while the dialog was open.
        if (data.canBind()) {
            ConfirmDialog(this) { onRetryBind(data) }.show()
        }
    }

    private fun onRetryBind(info: BindItemInfo) {
        if (info.canBind()) startBind()
    }

    fun startBind() {
        // The loading indicator and the flag are set before the eligibility check. The same onFail
        // is therefore shared by the check, the regeneration and bindOwner, and it routes every
        // failure to onBindFailed to undo both.
        showLoading()
        isBindingInProgress = true
        val onFail: (SelnenorException) -> Unit = { onBindFailed(it) }
        checkPrecondition(
            onSuccess = { startPasskeyBind(onFail) },
            onFail = onFail,
        )
    }

    private fun onBindFailed(it: SelnenorException) {
        isBindingInProgress = false
        dismissLoading()
        SnackbarHelper.showWarningRes(R.string.pulse_passkey_binding_failed)
    }

    /**
     * Asks [WalletRecoverManager] whether binding may start; if not, the page is refreshed and
     * [onFail] gets the common failure.
     */
    fun checkPrecondition(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        // checkBindSuccess reports an eligibility flag. A request error skips handleRecoverResult
        // and goes straight to onFail.
        WalletRecoverManager.checkBindSuccess(
            { isEligible -> handleRecoverResult(onSuccess, onFail, isEligible) },
            onFail,
        )
    }

    private fun handleRecoverResult(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit, isEligible: Boolean) {
        if (isEligible) {
            onSuccess()
        } else {
            // When binding is not allowed, the page is reloaded and the caller gets the common
            // failure rather than a server error. A refresh still running or closing takes no
            // autoRefresh, so the page then loads at once.
            if (!binding.smartRefresh.autoRefresh()) refreshAll()
            onFail(getCommonFailedException())
        }
    }

    /**
     * One exception serves both refused eligibility and failed Google authorization. Its message
     * is the FundsFailed string.
     */
    private fun getCommonFailedException(): SelnenorException = SelnenorException.create(-1000000, getString(R.string.FundsFailed))

    /**
     * Declared inside the activity so it can read isBindingInProgress. An item can be bound only
     * if it is a bind action and no bind is running.
     */
    fun BindItemInfo.canBind(): Boolean {
        return isBindAction && !isBindingInProgress
    }

    /**
     * Regenerates the smart wallet: Google authorization supplies the account, then the
     * resulting challenge is verified and bound.
     */
    private fun startPasskeyBind(onFail: (SelnenorException) -> Unit) {
        // regenerateSmartWallet gets two steps. The first is handed a nonce plus the manager's own
        // success and error callbacks, and must deliver the Google credential string. The second
        // receives the challenge, code and userOpHash that bindOwner needs. onFail is handed to
        // the manager as well.
        PulseWalletManager.regenerateSmartWallet(
            this,
            { nonce, onSuccess, onError ->
                startGoogleAuth(nonce, onSuccess, onError)
            },
            { challenge, code, userOpHash ->
                verifyAndBind(onFail, challenge, code, userOpHash)
            },
            onFail,
        )
    }

    private fun startGoogleAuth(
        nonce: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // requestCredential takes a failure listener with no arguments. The auth error is
        // therefore replaced by the common failure before it reaches the regeneration's error
        // callback.
        googleAuthClient.requestCredential(
            nonce,
            onSuccess,
            onListenerFail(onFail),
        )
    }

    private fun onListenerFail(onFail: (SelnenorException) -> Unit): () -> Unit = { onGoogleAuthFailed(onFail) }

    private fun onGoogleAuthFailed(onFail: (SelnenorException) -> Unit) {
        val err = getCommonFailedException()
        onFail(err)
    }

    private fun verifyAndBind(onFail: (SelnenorException) -> Unit, challenge: String, code: String, userOpHash: String) {
        // Success goes to onBindSucceeded, and any failure reaches the shared onFail and so
        // onBindFailed.
        WalletRecoverManager.bindOwner(
            challenge,
            code,
            userOpHash,
            { onBindSucceeded() },
            onFail,
        )
    }

    private fun onBindSucceeded() {
        isBindingInProgress = false
        dismissLoading()
        SnackbarHelper.showInfoRes(R.string.pulse_passkey_binding_successful)
        // Uses the same fallback as handleRecoverResult. When autoRefresh does not start a
        // refresh, the page reloads directly so the new bind appears.
        if (!binding.smartRefresh.autoRefresh()) refreshAll()
    }

    fun loadBindInfos(finishCb: () -> Unit) {
        // Both outcomes call finishCb exactly once, which refreshAll relies on to bring its
        // counter to zero.
        WalletRecoverManager.queryWalletBindInfo(
            { infoList -> onBindInfoLoaded(finishCb, infoList) },
            { onBindInfoFailed(finishCb, it) },
        )
    }

    private fun onBindInfoLoaded(finishCb: () -> Unit, it: List<WalletBindInfo>) {
        setBindInfos(it)
        finishCb()
    }

    private fun onBindInfoFailed(finishCb: () -> Unit, it: SelnenorException) {
        SnackbarHelper.showWarning(it.errorMsg)
        // The list shown is emptied, while bindInfos keeps the last successful result.
        adapter.setData(listOf())
        finishCb()
    }
}

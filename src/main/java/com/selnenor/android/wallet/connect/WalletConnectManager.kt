/*
 * Connects to wallets, requests personal signatures and ends sessions through AppKit, from a
 * single shared object. connectWithWalletPicker creates a pairing and subscribes to session
 * results through SignDelegate. It then calls AppKit.connect, and on success either opens a wallet
 * matched by name or shows WalletSelectDialog, fetching wallets first when none are given. One
 * connectJob subscription is shared, and each new one replaces the old after cancelConnectJob.
 * Failures reach callers as integer codes through onError, and the status queries check
 * WalletConnectInitHelper readiness before touching AppKit.
 */
package com.selnenor.android.wallet.connect

import android.app.Activity
import android.app.Application
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.wallet.connect.delegate.SignDelegate
import com.selnenor.android.wallet.connect.helper.WalletConnectInitHelper
import com.valtatix.android.CoreClient
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.client.Params
import app.connect.InitData
import app.util2.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.wallet7.WalletSelectDialog
import java.util.concurrent.TimeUnit

object WalletConnectManager {

    /**
     * MainScope runs on the main dispatcher, so dialogs and wallet launches started here run on
     * the UI thread.
     */
    private val scope = MainScope()

    /**
     * Holds the SignDelegate subscription for the request in flight; at most one is kept, and
     * cancelConnectJob clears it.
     */
    private var connectJob: Job? = null

    /**
     * This is a getter, so it calls Logs.getLogger again on every access.
     */
    private val loggerOf: Logger2
        get() = Logs.getLogger("WCN-WalletConnectManager")

    fun setCallbacks(onAccountChanged: (String) -> Unit, onSessionDeleted: (String) -> Unit) {
        SignDelegate.observeSessionEvents(onAccountChanged, onSessionDeleted)
    }

    fun isSessionActive(): Boolean = WalletConnectInitHelper.isReady()

    fun disconnectSession(sessionTopic: String) {
        // Returns silently until the helper is ready and not initializing; both AppKit callbacks
        // are empty, so the outcome is never reported to the caller.
        if (!WalletConnectInitHelper.isReady() || WalletConnectInitHelper.isInitializing()) return
        AppKit.disconnect(
            {},
            {}
        )
    }

    /**
     * 0 when ready, the current init step while not ready or initializing, 15 when AppKit.getActiveSession()
     * returns null.
     */
    fun getConnectionStatus(): Int {
        // Both "not ready" and "initializing" return the helper's current initStep instead of 0.
        if (!WalletConnectInitHelper.isReady() || WalletConnectInitHelper.isInitializing()) {
            return WalletConnectInitHelper.initStep
        }
        if (AppKit.getActiveSession() == null) {
            return 15
        }
        return 0
    }

    fun initialize(
        application: Application,
        initData: InitData,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        WalletConnectInitHelper.init(application, initData, onSuccess, onError)
    }

    fun isInitialized(): Boolean = WalletConnectInitHelper.isReady()

    fun isActiveSession(sessionTopic: String?): Boolean {
        // A null topic is never active; otherwise the topic is compared with the topic of AppKit's
        // active session.
        if (sessionTopic == null) return false
        if (!WalletConnectInitHelper.isReady() || WalletConnectInitHelper.isInitializing()) return false
        return AppKit.getActiveSession()?.topic == sessionTopic
    }

    fun personalSign(
        activity: Activity,
        msg: String,
        topic: String,
        wallet: Wallet,
        accountInfo: String,
        onSuccess: (String, String) -> Unit,
        onError: (Int) -> Unit
    ) {
        // The address is the third colon-separated part of the account id
        val address = accountInfo.split(":")[2]
        // Drops any earlier subscription so that only this request's result reaches onSuccess,
        // together with the address parsed above.
        cancelConnectJob()
        connectJob = SignDelegate.observeRequestResult(
            onSessionRequestResponse = { result ->
                onSuccess.invoke(address, result)
            },
            onError = onError
        )
        // The success callback is empty because the signature arrives through the observer; a
        // request failure cancels that observer and reports 12.
        AppKit.request(
            qt.Request(
                "personal_sign",
                ChainInfo.buildPersonalSignParams(address, msg)
            ),
            {},
            {
                cancelConnectJob()
                onError.invoke(12)
            }
        )
    }

    private fun connectToWallet(
        activity: Activity,
        walletName: String?,
        walletUri: String,
        connectJob: Job,
        wallets: List<Wallet>?,
        onWalletSelect: (Wallet) -> Unit,
        onDismiss: () -> Unit,
        onError: (Int) -> Unit
    ) {
        // A null or empty list skips to WalletManager.fetchWallets below; otherwise the given list
        // is used as is.
        if (!wallets.isNullOrEmpty()) {
            // A wallet chosen up front by name skips the picker dialog
            if (!walletName.isNullOrEmpty()) {
                // Takes the first wallet whose name equals walletName exactly; with no match,
                // control falls through to the picker dialog.
                val matched = wallets.firstOrNull { it.name == walletName }
                if (matched != null) {
                    // This path hands the match to onWalletSelect and opens that wallet app directly.
                    scope.launch {
                        onWalletSelect.invoke(matched)
                        openWalletApp(
                            activity,
                            walletUri,
                            matched
                        ) { errId: Int ->
                            loggerOf.error("jumpTargetWallet error")
                            onError.invoke(errId)
                            connectJob.cancel()
                        }
                    }
                    // Returns so that the picker dialog is not shown as well.
                    return
                }
            }

            launchConnect(activity, walletUri, job = connectJob, wallets = wallets, onWalletSelect, onDismiss, onError)
            return
        }
        // If fetching fails, the error is reported as 5 and no dialog appears.
        WalletManager.fetchWallets(
            { resultWallets ->
                launchConnect(activity, walletUri, connectJob, resultWallets, onWalletSelect, onDismiss, onError)
            },
            {
                onError.invoke(5)
            }
        )
    }

    private fun launchConnect(activity: Activity, walletUri: String, job: Job, wallets: List<Wallet>, onWalletSelect: (Wallet) -> Unit, onDismiss: () -> Unit, onError: (Int) -> Unit) {
        scope.launch {
            try {
                // A finishing or destroyed activity cannot host the dialog, so the error is
                // reported as 5 instead.
                if (activity.isFinishing || activity.isDestroyed) {
                    onError.invoke(5)
                } else {
                    // Selecting a wallet records it, opens its app, and then dismisses the dialog.
                    // That dismissal also runs onDismiss, so onDismiss fires after a selection as
                    // well as after a cancel.
                    val dialog = WalletSelectDialog(activity, walletUri, wallets) { dialog, wallet ->
                        loggerOf.debug("select wallet: %s", JsonUtils.toJson(wallet))
                        onWalletSelect.invoke(wallet)
                        openWalletApp(
                            activity,
                            walletUri,
                            wallet
                        ) { errId: Int ->
                            loggerOf.error("jumpTargetWallet error")
                            onError.invoke(errId)
                            job.cancel()
                        }
                        dialog.dismiss()
                    }
                    dialog.setOnDismissListener {
                        onDismiss.invoke()
                    }
                    dialog.show()
                }
            } catch (e: Exception) {
                // Any exception while building or showing the dialog is reported as 5.
                onError.invoke(5)
            }
        }
    }

    private fun openWalletApp(activity: Activity, uri: String, item: Wallet, onError: (Int) -> Unit) {
        // Whatever WalletManager reports as the failure, the caller receives 13.
        WalletManager.openWallet(activity, uri, item) {
            onError.invoke(13)
        }
    }

    private fun cancelConnectJob() {
        connectJob?.cancel()
        connectJob = null
    }

    fun connectWithWalletPicker(
        activity: Activity,
        walletName: String?,
        wallets: List<Wallet>?,
        onSuccess: (Wallet, String, String) -> Unit,
        onError: (Int) -> Unit
    ) {
        loggerOf.debug("connectWithSelectDialog")
        // While initialization is running, the current init step is reported instead of starting a
        // pairing.
        if (WalletConnectInitHelper.isInitializing()) {
            onError.invoke(WalletConnectInitHelper.initStep)
            return
        }
        // This is set to false by the callback given to Pairing.create. Because it is checked
        // right after create returns, only a callback that runs before then makes the code report
        // 3.
        val loop = booleanArrayOf(true)
        val pairing = CoreClient.Pairing.create { loop[0] = false }
        if (pairing != null && loop[0]) {
            // A one-slot array lets the selection callback and the approval callback share the
            // chosen wallet.
            val selectedWalletHolder = arrayOfNulls<Wallet>(1)
            // An approval is passed on with the wallet picked earlier; if no wallet was recorded,
            // the error is reported as 14.
            val connectJob = SignDelegate.observeRequestResult(
                onSessionApproved = { topic, account ->
                    val selectedWallet = selectedWalletHolder[0]
                    if (selectedWallet != null) {
                        onSuccess.invoke(selectedWallet, topic, account)
                    } else {
                        onError.invoke(14)
                    }
                },
                onError = onError
            )
            // The new job is created before the old one is cancelled; cancelConnectJob cancels
            // only the stored job, so the new one survives.
            cancelConnectJob()
            this.connectJob = connectJob
            loggerOf.debug("SignClient.connect")
            // The proposal is keyed by Ethereum mainnet's namespace and lists six chain ids, all
            // sharing mainnet's methods and events.
            val selectedChain = ChainInfo.Chain.ETHEREUM_MAIN
            val namespaces = mapOf(
                selectedChain.chainNameSpace to Modal.Model.Namespace.Proposal(
                    listOf(
                        selectedChain.chainId,
                        ChainInfo.Chain.AVALANCHE.chainId,
                        ChainInfo.Chain.POLYGON.chainId,
                        ChainInfo.Chain.ARBITRUM_ONE.chainId,
                        ChainInfo.Chain.BNB_SMART.chainId,
                        ChainInfo.Chain.OP_NETWORK.chainId
                    ),
                    selectedChain.methods,
                    selectedChain.events
                )
            )
            val connectParams = Params.Connect(
                namespaces,
                sessionExpiryParams(),
                null,
                pairing
            )
            AppKit.connect(
                connectParams,
                {
                    loggerOf.debug("SignClient.connect onSuccess")
                    // The pairing URI is what the chosen wallet app is opened with.
                    connectToWallet(activity, walletName, pairing.uri, connectJob, wallets, {
                        selectedWalletHolder[0] = it
                    }, {
                        // The selection callback fills the holder before the dialog is dismissed,
                        // so only a dismissal without any choice reports 6.
                        if (selectedWalletHolder[0] == null) {
                            onError.invoke(6)
                        }
                    }, onError)
                },
                {
                    loggerOf.error("SignClient.connect onError")
                    // If AppKit.connect fails, the error is reported as 4 before any wallet is
                    // shown.
                    onError.invoke(4)
                }
            )
            return
        }
        // Reached when create returned null or its callback already fired.
        onError.invoke(3)
    }

    private fun sessionExpiryParams(): Map<String, String> {
        // For example, 1,000,000 s now plus 604,800 s (seven days) gives "1604800" as the
        // sessionExpiry value.
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val oneWeekInSeconds = TimeUnit.SECONDS.convert(7, TimeUnit.DAYS)
        return mapOf("sessionExpiry" to (currentTimeInSeconds + oneWeekInSeconds).toString())
    }
}

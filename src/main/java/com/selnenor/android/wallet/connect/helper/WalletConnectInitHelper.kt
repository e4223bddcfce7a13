/*
 * Starts the wallet connection stack once per process. It loads the SQLCipher native library,
 * initializes CoreClient and then AppKit, and reports a single outcome to every queued
 * InitListener. State lives in a shared ConnectState, whose status code is set at each step, and
 * in a listener list that is emptied after each error or success dispatch. Success is decided only
 * by ModalStateCollector seeing a ConnectionAvailable model on SignDelegate.events. Each failure
 * maps to a numeric code (1 or 100 to 103) passed to onError.
 */
package com.selnenor.android.wallet.connect.helper

import android.app.Application
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.wallet.connect.delegate.SignDelegate
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.android.relay.ConnectionType
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.client.Params
import app.connect.ConnectState
import app.connect.InitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onSubscription
import presets.WalletPresets

object WalletConnectInitHelper {
    private val logger: Logger2
        get() = Logs.getLogger("WCN-InitHelper")

    /**
     * Single status holder for the whole process. init sets it to 1 when it starts, the error
     * paths set 3 to 6, and ModalStateCollector sets 2.
     */
    private var initState = ConnectState()
    val initStep: Int
        get() = initState.getStatusCode()

    fun notifyInitError(error: Int) {
        // A fresh RuntimeException is logged only to capture the caller's stack trace alongside
        // the error code.
        logger.errorWithThrowable(RuntimeException(), "callbackError: %s", error)
        // Dispatch is posted to the main thread through a new MainScope, so listeners run after
        // the caller returns. Clearing the list afterwards means a later dispatch does not reach
        // these listeners again.
        MainScope().launch {
            listeners.forEach {
                it.onError.invoke(error)
            }
            listeners.clear()
        }
    }

    fun notifySuccessCallbacks() {
        MainScope().launch {
            listeners.forEach {
                it.onSuccess.invoke()
            }
            listeners.clear()
        }
    }

    /**
     * Returns false instead of throwing when the native library cannot be loaded, and
     * initCoreClient turns that into error 101.
     */
    private fun loadSqlCipher(): Boolean {
        try {
            System.loadLibrary("sqlcipher")
            return true
        } catch (e: UnsatisfiedLinkError) {
            logger.errorWithThrowable(e, "checkSoLibrary UnsatisfiedLinkError")
        } catch (e: Exception) {
            logger.errorWithThrowable(e, "checkSoLibrary error")
        }
        return false
    }

    fun isInitializing() = initState.isConnected() || initState.isError()

    fun isInitStarted() = !initState.isInitial()

    fun isReady() = initState.isConnecting()

    data class InitListener(val onSuccess: () -> Unit, val onError: (Int) -> Unit)

    private val listeners: ArrayList<InitListener> = ArrayList()
    private val scope: CoroutineScope = MainScope()
    /**
     * Queues the callbacks, then starts the chain only from the initial state. For example, a
     * second call made after the first has begun gets error 1, and so does any listener still
     * waiting in the list.
     */
    fun init(application: Application, initData: InitData, onSuccess: () -> Unit, onError: (Int) -> Unit) {
        // 记录回调
        listeners.add(InitListener(onSuccess, onError))
        if (!initState.isInitial()) {
            // 1: 已初始化
            notifyInitError(1)
            return
        }
        initState.updateStatus(1)
        scope.launch {
            // This lambda handles asynchronous Core connection failures (code 100) and sets status
            // 4. It is separate from the Boolean result, which reflects only synchronous failures.
            val coreResult = initCoreClient(application, initData) {
                notifyInitError(it)
                initState.updateStatus(4)
            }
            if (!coreResult) {
                initState.updateStatus(5)
                // 101: Core 初始化失败
                notifyInitError(101)
                return@launch
            }
            // Returning from this call is not success. Success is only reported when the modal
            // state flow emits ConnectionAvailable; the sign client starts once the collector listens, since the
            // flow keeps no event for a later collector.
            // Suspends until ModalStateCollector cancels the scope.
            SignDelegate.events.onSubscription {
                initSignClient {
                    notifyInitError(it)
                    // AppKit's own failure callback (102) maps to status 3, while an exception
                    // thrown during the call (103) maps to status 6.
                    initState.updateStatus(
                        if (it == 102) 3 else 6)
                }
            }.collect(ModalStateCollector)
        }
    }

    /**
     * Errors reach the caller only through onError. A successful initialize call reports nothing
     * here, since success comes from the modal state flow.
     */
    private fun initSignClient(onError: (Int) -> Unit) {
        try {
            val initParams = Params.Init(
                CoreClient,
                coinbaseEnabled = false,
                enableAnalytics = false
            )

            AppKit.initialize(
                initParams,
                {
                    // 初始化成功
                    configureAppKit()
                },
                {
                    // 102: AppKit 初始化回调错误
                    onError.invoke(102)
                }
            )
        } catch (e: UnsatisfiedLinkError) {
            logger.errorWithThrowable(e, "initSignClient UnsatisfiedLinkError")
            onError.invoke(103)
        } catch (e: Exception) {
            logger.errorWithThrowable(e, "initSignClient error")
            onError.invoke(103)
        }
    }

    /**
     * Ignores every model other than ConnectionAvailable. On that one it records status 2,
     * notifies success and cancels scope, which ends the collect started in init.
     */
    private object ModalStateCollector : FlowCollector<Modal.Model> {
        override suspend fun emit(modal: Modal.Model) {
            when (modal) {
                is Modal.Model.ConnectionAvailable -> {
                    initState.updateStatus(2)
                    notifySuccessCallbacks()
                    scope.cancel()
                }

                else -> {}
            }
        }

    }

    /**
     * 加载钱包列表
     */
    private fun configureAppKit() {
        // Every preset entry is registered as a chain, in the map's value order.
        AppKit.setChains(WalletPresets.availableWallets.values.toList())
        AppKit.setDelegate(SignDelegate)
    }

    /**
     * Returns true once CoreClient.initialize returns without throwing, even though its onError
     * may still fire later with code 100.
     */
    private fun initCoreClient(app: Application, initData: InitData, onError: (Int) -> Unit): Boolean {
        return try {
            // 加载数据库加密库
            if (!loadSqlCipher()) return false
            // 初始化配置类
            val appMetaData = Core.Model.AppMetaData(
                name = initData.appName,
                description = initData.description,
                url = initData.domain,
                icons = listOf(initData.iconUrl),
                redirect = initData.redirect,
            )
            CoreClient.initialize(
                metaData = appMetaData,
                relayServerUrl = "wss://relay.walletconnect.com?projectId=YOUR_PROJECT_ID",
                connectionType = ConnectionType.AUTOMATIC,
                application = app,
                onError = {
                    // 100: Core 连接错误
                    onError.invoke(100)
                },
            )
            true
        } catch (e: UnsatisfiedLinkError) {
            logger.errorWithThrowable(e, "initCoreClient UnsatisfiedLinkError")
            false
        } catch (e: Exception) {
            logger.errorWithThrowable(e, "initCoreClient error")
            false
        }
    }
}

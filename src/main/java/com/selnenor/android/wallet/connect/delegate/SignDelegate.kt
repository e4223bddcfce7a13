/*
 * Turns AppKit modal and core callbacks into one stream of Modal.Model events that screens can
 * react to. Every override hands its argument to emitEvent, which emits it into a shared flow from
 * a background coroutine. observeSessionEvents and observeRequestResult collect that flow on the
 * main thread and map events to callbacks or integer error codes. The flow has no replay, so only
 * collectors that are already running when an event is emitted see it, and an observer must be
 * started before the action that triggers the events it waits for.
 */
package com.selnenor.android.wallet.connect.delegate

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.valtatix.android.CoreClient
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.util2.JsonUtils

object SignDelegate : AppKit.ModalDelegate, CoreClient.CoreDelegate {

    private val debugEnabled = false

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the scope and every later
     * emit.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and a value emitted with no collector is dropped.
     */
    private val eventFlow = MutableSharedFlow<Modal.Model>()
    val events: SharedFlow<Modal.Model> = eventFlow.asSharedFlow()

    private fun emitEvent(model: Modal.Model) {
        if (debugEnabled) {
            getLogger().debug("emitEvent: %s", JsonUtils.toJson(model))
        }
        // Each event gets its own coroutine on the multi-threaded IO dispatcher, so callbacks
        // never block on slow collectors. Events fired close together are not guaranteed to arrive
        // in call order.
        scope.launch { eventFlow.emit(model) }
    }

    private var sessionEventsJob: Job? = null

    fun observeSessionEvents(onAccountChanged: (String) -> Unit, onSessionDeleted: (String) -> Unit) {
        // Each call starts a main-thread collector and cancels the one from the previous call,
        // so only the latest callbacks receive each event.
        sessionEventsJob?.cancel()
        // Each call creates a fresh MainScope, so this job is cancelled only by the next call
        // here.
        sessionEventsJob = MainScope().launch {
            events.collect {
                if (it is Modal.Model.DeletedSession.Success) {
                    onSessionDeleted.invoke(it.topic)
                } else if (it is Modal.Model.SessionEvent) {
                    if (it.name == "accountsChanged") {
                        // Strips bracket characters from both ends of the event data, so [x]
                        // becomes x; brackets inside the data are kept.
                        onAccountChanged.invoke(it.data.trim('[', ']'))
                    }
                }
            }
        }
    }

    // Reports the first final outcome as a callback or an error code, then stops collecting
    fun observeRequestResult(
        onSessionApproved: ((topic: String, account: String) -> Unit)? = null,
        onSessionRequestResponse: ((String) -> Unit)? = null,
        onError: (Int) -> Unit
    ): Job = MainScope().launch {
        // cancel() lets the current callback finish, then stops collection at the next suspension.
        // Unlisted events, and deleted sessions other than Success, leave the observer running.
        events.collect {
            if (it is Modal.Model.RejectedSession) {
                onError.invoke(7)
                this.cancel()
            } else if (it is Modal.Model.DeletedSession) {
                if (it is Modal.Model.DeletedSession.Success) {
                    onError.invoke(8)
                    this.cancel()
                }
            } else if (it is Modal.Model.ApprovedSession) {
                if (it is Modal.Model.ApprovedSession.WalletConnectSession) {
                    // Only the first account is passed on. An approval with no accounts, or one
                    // that is not a WalletConnectSession, reports 10.
                    if (it.accounts.isEmpty()) {
                        onError.invoke(10)
                    } else {
                        onSessionApproved?.invoke(it.topic, it.accounts.first())
                    }
                } else {
                    onError.invoke(10)
                }
                this.cancel()
            } else if (it is Modal.Model.SessionRequestResponse) {
                val response = it.result
                // A null result is passed on as an empty string. A response of neither type ends
                // the observer with no callback.
                if (response is Modal.Model.JsonRpcResponse.JsonRpcResult) {
                    onSessionRequestResponse?.invoke(response.result ?: "")
                } else if (response is Modal.Model.JsonRpcResponse.JsonRpcError) {
                    // Errors on eth_sendTransaction give 17 for code 5000 and 16 for any other
                    // code; errors on any other method give 12.
                    if (it.method == "eth_sendTransaction") {
                        if (response.code == 5000) {
                            onError.invoke(17)
                        } else {
                            onError.invoke(16)
                        }
                    } else {
                        onError.invoke(12)
                    }
                }
                this.cancel()
            } else if (it is Modal.Model.ExpiredProposal) {
                onError.invoke(18)
                this.cancel()
            } else if (it is Modal.Model.ExpiredRequest) {
                onError.invoke(19)
                this.cancel()
            }
        }
    }

    private fun getLogger(): Logger2 = Logs.getLogger("WCN-SignDelegate")

    override fun onConnectionStateChange(state: Modal.Model.ConnectionState) {
        getLogger().debug("onConnectionStateChange")
        emitEvent(state)
    }

    override fun onError(error: Modal.Model.Error) {
        // The error text is built only when logging at debug level is enabled.
        if (Logs.isDebugEnabled()) {
            getLogger().debug("onError, msg=%s", error.toString())
        }
        emitEvent(error)
    }

    override fun onProposalExpired(proposal: Modal.Model.ExpiredProposal) {
        emitEvent(proposal)
    }

    override fun onRequestExpired(request: Modal.Model.ExpiredRequest) {
        emitEvent(request)
    }

    override fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession) {
        getLogger().debug("onSessionApproved")
        emitEvent(approvedSession)
    }

    override fun onSessionDelete(deletedSession: Modal.Model.DeletedSession) {
        getLogger().debug("onSessionDelete")
        emitEvent(deletedSession)
    }

    override fun onSessionExtend(session: Modal.Model.Session) {
        getLogger().debug("onSessionExtend")
        emitEvent(session)
    }

    override fun onSessionRejected(rejectedSession: Modal.Model.RejectedSession) {
        getLogger().debug("onSessionRejected")
        emitEvent(rejectedSession)
    }

    override fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse) {
        getLogger().debug("onSessionRequestResponse")
        emitEvent(response)
    }

    override fun onSessionUpdate(updatedSession: Modal.Model.UpdatedSession) {
        getLogger().debug("onSessionUpdate")
        emitEvent(updatedSession)
    }

    override fun onSessionEvent(sessionEvent: Modal.Model.SessionEvent) {
        getLogger().debug("onSessionEvent")
        emitEvent(sessionEvent)
    }
}

// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The kit keeps the session state here: connect records the proposal for the
// pairing, a request is recorded against the active session, disconnect ends it. What the wallet on the
// other side would send through the relay (approval, rejection, responses) arrives through WalletPeer;
// with no wallet there, no session is ever approved. The relay in process is always reachable.
package com.valtatix.appkit.client

import qt.Request
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object AppKit {
    interface ModalDelegate {
        fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession)
        fun onSessionRejected(rejectedSession: Modal.Model.RejectedSession)
        fun onSessionUpdate(updatedSession: Modal.Model.UpdatedSession)
        fun onSessionEvent(sessionEvent: Modal.Model.SessionEvent)
        fun onSessionExtend(session: Modal.Model.Session)
        fun onSessionDelete(deletedSession: Modal.Model.DeletedSession)
        fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse)
        fun onProposalExpired(proposal: Modal.Model.ExpiredProposal)
        fun onRequestExpired(request: Modal.Model.ExpiredRequest)
        fun onConnectionStateChange(state: Modal.Model.ConnectionState)
        fun onError(error: Modal.Model.Error)
    }

    @Volatile
    internal var delegate: ModalDelegate? = null
        private set

    @Volatile
    private var initialized = false

    @Volatile
    private var chains: List<Modal.Model.ChainEntry> = emptyList()

    @Volatile
    internal var session: Modal.Model.Session? = null

    internal val proposals = ConcurrentHashMap<String, Params.Connect>()
    internal val requests = ConcurrentHashMap<Long, Modal.Model.SentRequest>()
    private val nextRequestId = AtomicLong(System.currentTimeMillis() * 1000)

    /** Initializes the kit; the core client must be initialized first. */
    fun initialize(init: Params.Init, onSuccess: () -> Unit, onError: (Modal.Model.Error) -> Unit) {
        if (com.valtatix.android.CoreClient.metaData == null) {
            onError(Modal.Model.Error(IllegalStateException("CoreClient is not initialized")))
            return
        }
        initialized = true
        onSuccess()
    }

    /** The chains the app offers. */
    fun setChains(chains: List<Modal.Model.ChainEntry>) {
        this.chains = chains
    }

    fun getChains(): List<Modal.Model.ChainEntry> = chains

    fun setDelegate(delegate: ModalDelegate) {
        this.delegate = delegate
        delegate.onConnectionStateChange(Modal.Model.ConnectionAvailable())
    }

    /** The active session, if any. */
    fun getActiveSession(): Modal.Model.Session? = session

    /** Proposes a session over the pairing; the wallet answers through the relay. */
    fun connect(connect: Params.Connect, onSuccess: () -> Unit, onError: (Modal.Model.Error) -> Unit) {
        if (!initialized) {
            onError(Modal.Model.Error(IllegalStateException("AppKit is not initialized")))
            return
        }
        proposals[connect.pairing.topic] = connect
        onSuccess()
    }

    /** Sends a request to the wallet of the active session. */
    fun request(request: Request, onSuccess: (Modal.Model.SentRequest) -> Unit, onError: (Modal.Model.Error) -> Unit) {
        val active = session
        if (active == null) {
            onError(Modal.Model.Error(IllegalStateException("No active session")))
            return
        }
        val chainId = active.accounts.firstOrNull()?.substringBeforeLast(':')
        val sent = Modal.Model.SentRequest(nextRequestId.incrementAndGet(), active.topic, request.method, request.params, chainId)
        requests[sent.requestId] = sent
        onSuccess(sent)
    }

    /** Ends the active session. */
    fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val active = session
        if (active == null) {
            onError(IllegalStateException("No active session"))
            return
        }
        session = null
        requests.values.removeIf { it.sessionTopic == active.topic }
        delegate?.onSessionDelete(Modal.Model.DeletedSession.Success(active.topic, "Disconnected by the app"))
        onSuccess()
    }
}

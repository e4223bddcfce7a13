// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. WalletPeer is the in-process relay's other end: what a wallet would send
// (known wallets, session approval or rejection, request responses) is put in here and reaches the app
// through the kit's delegate, as the relay would deliver it.
package com.valtatix.appkit.client

import com.valtatix.android.CoreClient
import com.valtatix.android.internal.common.modal.data.model.Wallet
import java.util.concurrent.CopyOnWriteArrayList

object WalletPeer {
    private val wallets = CopyOnWriteArrayList<Wallet>()

    fun registerWallet(wallet: Wallet) {
        wallets.add(wallet)
    }

    fun knownWallets(): List<Wallet> = wallets.toList()

    /** The wallet approves the session proposed over the pairing, for the given chainId:address accounts. */
    fun approveSession(pairingTopic: String, accounts: List<String>): Boolean {
        AppKit.proposals.remove(pairingTopic) ?: return false
        val topic = CoreClient.randomHex(32)
        AppKit.session = Modal.Model.Session(topic, accounts)
        AppKit.delegate?.onSessionApproved(
            Modal.Model.ApprovedSession.WalletConnectSession(pairingTopic, topic, CoreClient.metaData, accounts),
        )
        return true
    }

    fun rejectSession(pairingTopic: String, reason: String): Boolean {
        AppKit.proposals.remove(pairingTopic) ?: return false
        AppKit.delegate?.onSessionRejected(Modal.Model.RejectedSession(pairingTopic, reason))
        return true
    }

    /** The wallet answers a request: a result, or an error code and message. */
    fun respond(requestId: Long, result: String?, errorCode: Int = 0, errorMessage: String = ""): Boolean {
        val sent = AppKit.requests.remove(requestId) ?: return false
        val response = if (errorCode == 0) {
            Modal.Model.JsonRpcResponse.JsonRpcResult(requestId, result)
        } else {
            Modal.Model.JsonRpcResponse.JsonRpcError(requestId, errorCode, errorMessage)
        }
        AppKit.delegate?.onSessionRequestResponse(
            Modal.Model.SessionRequestResponse(sent.sessionTopic, sent.chainId, sent.method, response),
        )
        return true
    }
}

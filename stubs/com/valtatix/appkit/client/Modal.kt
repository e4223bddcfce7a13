// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The models the kit hands to the app (short names are the ones the code uses).
package com.valtatix.appkit.client

import com.valtatix.android.Core

object Modal {
    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        /** Whether the relay can be reached. */
        open class ConnectionState(val isAvailable: Boolean) : Model()

        /** The relay is reachable. */
        class ConnectionAvailable : ConnectionState(true)

        data class ExpiredProposal(val pairingTopic: String) : Model()

        data class ExpiredRequest(val topic: String, val id: Long) : Model()

        sealed class ApprovedSession : Model() {
            data class WalletConnectSession(
                val pairingTopic: String,
                val topic: String,
                val metaData: Core.Model.AppMetaData?,
                val accounts: List<String>,
            ) : ApprovedSession()
        }

        sealed class DeletedSession : Model() {
            /** A session that ended: its topic and why. */
            data class Success(val topic: String, val reason: String) : DeletedSession()
        }

        /** The active session: its topic and the accounts it covers, as chainId:address. */
        data class Session(val topic: String, val accounts: List<String>) : Model()

        data class RejectedSession(val topic: String, val reason: String) : Model()

        data class UpdatedSession(val topic: String, val accounts: List<String>) : Model()

        data class SessionEvent(val name: String, val data: String) : Model()

        data class SentRequest(val requestId: Long, val sessionTopic: String, val method: String, val params: String, val chainId: String?) : Model()

        data class SessionRequestResponse(val topic: String, val chainId: String?, val method: String, val result: JsonRpcResponse) : Model()

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String?) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class Chain(val id: String, val name: String) : Model()

        /** A chain the app offers: its id (namespace:reference) and name. */
        class ChainEntry(val id: String, val name: String, val token: Token) : Model()

        /** A chain's native token: its name, symbol and decimals. */
        class Token(val name: String, val symbol: String, val decimals: Int) : Model()

        sealed class Namespace : Model() {
            /** What a session is asked for in one namespace: chains, methods and events. */
            data class Proposal(val chains: List<String>?, val methods: List<String>, val events: List<String>) : Namespace()
        }
    }
}

// Stand-in for the wallet-connect kit (renamed com.valtatix, not served): the relay's JSON-RPC messages, as the kit's
// JSON adapters in the tree read and write them. No relay server is reached from here.
package com.valtatix.foundation.network.model

import app.duration.SubscriptionId
import com.squareup.moshi.JsonQualifier

private fun nextId(): Long = System.currentTimeMillis() * 1000 + (0..999).random()

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionIdQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ResultAnnotationSet

sealed class RelayDTO {
    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Topic

    data class Error(val code: Long, val message: String)

    sealed class Publish {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "irn_publish", val params: Params) {
            /**
             * An empty class in this stub, so a publish request carries no topic, message or time
             * to live, unlike the kit's publish params, which hold them.
             */
            class Params
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class Subscribe {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "irn_subscribe", val params: Params) {
            /**
             * Empty in this stub, where the kit's subscribe params hold the topic to subscribe to.
             */
            class Params
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: SubscriptionId)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class BatchSubscribe {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "irn_batchSubscribe", val params: Params) {
            /**
             * Empty in this stub, where the kit's batch params hold the list of topics.
             */
            class Params
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: List<String>)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class Subscription {
        @JsonQualifier
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Id

        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "irn_subscription", val params: Params) {
            data class Params(val subscriptionId: SubscriptionId, val subscriptionData: SubscriptionData) {
                /**
                 * Empty in this stub, so a subscription delivers no topic or message, unlike the
                 * kit's subscription data.
                 */
                class SubscriptionData
            }
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class Unsubscribe {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "irn_unsubscribe", val params: Params) {
            data class Params(val topic: app.duration.Topic, val subscriptionId: SubscriptionId)
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class ProposeSession {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "wc_proposeSession", val params: Params) {
            class Params
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    sealed class ApproveSession {
        data class Request(val id: Long = nextId(), val jsonrpc: String = "2.0", val method: String = "wc_approveSession", val params: Params) {
            class Params
        }

        sealed class Result {
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)

            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }
}

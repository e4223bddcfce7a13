/*
 * Reports the send and claim steps of red packets to analytics through Tracker.trackEventMap, with
 * the functions grouped in the RedPacketBridge object. The two flows mirror each other: call data
 * sent as params.toString(), a call-data callback, and a next-nonce callback, with claim events
 * prefixed red_packet_claim_. Every body runs inside runCatching and its result is discarded, so
 * tracking failures never reach the caller, and the object holds no state.
 */
package sdk.bridge

import analytics.Tracker
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams

// RedPacket SDK 调用埋点，上报异常时直接忽略

object RedPacketBridge {

fun logRedPacketCallData(params: WalletOpParams) {
    runCatching {
        Tracker.trackEventMap("red_packet_call_data", mapOf("params" to params.toString()))
    }
}

fun logRedPacketCallDataCallback(success: Boolean, e: SelnenorException? = null, data: String? = null) {
    runCatching {
        // A null e or data each becomes "", so all three keys are always present; for example, an
        // error with code 3 and message "bad" reports "3:bad".
        Tracker.trackEventMap("red_packet_call_data_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (data ?: "")))
    }
}

fun logRedPacketNextNonceCallback(
    success: Boolean,
    e: SelnenorException? = null,
    nonce: ULong? = null,
    ) {
    runCatching {
        // Without a nonce the data value is "". Otherwise the ULong object itself is sent.
        Tracker.trackEventMap("red_packet_next_nonce_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (nonce ?: "")))
    }
}

fun logRedPacketClaimCallData(params: WalletOpParams) {
    runCatching {
        Tracker.trackEventMap("red_packet_claim_call_data", mapOf("params" to params.toString()))
    }
}

fun logRedPacketClaimCallDataCallback(success: Boolean, e: SelnenorException? = null, data: String? = null) {
    runCatching {
        Tracker.trackEventMap("red_packet_claim_call_data_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (data ?: "")))
    }
}

fun logRedPacketClaimNextNonceCallback(
    success: Boolean,
    e: SelnenorException? = null,
    nonce: ULong? = null,
) {
    runCatching {
        // As in logRedPacketNextNonceCallback, a missing nonce sends "" and a present one sends
        // the ULong itself.
        Tracker.trackEventMap("red_packet_claim_next_nonce_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (nonce ?: "")))
    }
}
}

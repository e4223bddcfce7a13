/*
 * Reports each step of a JackPot flow to analytics through Tracker.trackEventMap, one top-level
 * function per event: call data, next nonce, SDK result, voucher, valreRia, recorder, status-up
 * and prepare. A request event and its callback use paired names, the callback one ending in _cb.
 * Callbacks carry a success flag with an "errorCode:errorMsg" string, or a bean serialized with
 * JsonUtils.toJson. Each body is wrapped in runCatching and its Result is discarded, so nothing is
 * returned and an exception thrown while building the map or tracking never reaches the caller.
 * The functions share no state and can be called in any order.
 */
package sdk.bridge

import analytics.Tracker
import app.util2.JsonUtils
import hex.HexUtils
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotRecordBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotSignatureBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotStatusBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotVoucherBean
import kit.params.WalletOpParams

// JackPot SDK 调用埋点，上报异常时直接忽略

fun logUserOpHash(userOpHash: ByteArray) {
    runCatching {
        // userOpHash is sent as the hex text from HexUtils.toHex rather than as raw bytes; an
        // exception from that encoding is swallowed along with any from tracking.
        Tracker.trackEventMap("jackpot_sdk", mapOf("userOpHash" to HexUtils.toHex(userOpHash, false)))
    }
}

fun logCallParams(params: WalletOpParams) {
    runCatching {
        // params is sent as its toString() text, so what gets reported depends on the string form
        // of WalletOpParams.
        Tracker.trackEventMap("jackpot_call_data", mapOf("params" to params.toString()))
    }
}

fun logCallDataCallback(success: Boolean, e: SelnenorException? = null, data: String? = null) {
    runCatching {
        // A null e or data becomes "", so all three keys are always present; for example, a
        // failure with errorCode 5 and errorMsg "x" sends exception "5:x".
        Tracker.trackEventMap("jackpot_call_data_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (data ?: "")))
    }
}

fun logSdkCallback(result: String, userOpHash: ByteArray) {
    runCatching {
        // success is fixed to true here, because failures go through logSdkError under the same
        // jackpot_sdk_cb event name.
        Tracker.trackEventMap("jackpot_sdk_cb", mapOf("success" to true, "result" to result, "userOpHash" to HexUtils.toHex(userOpHash, false)))
    }
}

fun logSdkError(e: SelnenorException) {
    runCatching {
        // This path sends no result or hash, only success false and the error text.
        Tracker.trackEventMap("jackpot_sdk_cb", mapOf("success" to false, "exception" to "${e.errorCode}:${e.errorMsg}"))
    }
}

fun logNextNonceCallback(success: Boolean, e: SelnenorException? = null, nonce: ULong? = null) {
    runCatching {
        // Without a nonce the data value is "". Otherwise the ULong object itself goes into the map.
        Tracker.trackEventMap("jackpot_next_nonce_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""), "data" to (nonce ?: "")))
    }
}

fun logVoucher(params: Map<String, Any?>) {
    runCatching {
        // The caller's map is forwarded as given, with no keys added or checked, and the same
        // holds for the three functions below.
        Tracker.trackEventMap("jackpot_voucher", params)
    }
}

fun logValreRia(params: Map<String, Any?>) {
    runCatching {
        Tracker.trackEventMap("jackpot_pay_master", params)
    }
}

fun logRecorder(params: Map<String, Any?>) {
    runCatching {
        Tracker.trackEventMap("jackpot_recorder", params)
    }
}

fun logStatusUp(params: Map<String, Any?>) {
    runCatching {
        Tracker.trackEventMap("jackpot_status_up", params)
    }
}

fun logVoucherError(e: SelnenorException) {
    runCatching {
        // This shares the jackpot_voucher_cb event with logVoucherResult, and the same pairing
        // holds for the other error and result functions. An error sends only "exception" and a
        // result sends only "data", so the key that is present tells the two apart.
        Tracker.trackEventMap("jackpot_voucher_cb", mapOf("exception" to "${e.errorCode}:${e.errorMsg}"))
    }
}

fun logValreRiaError(e: SelnenorException) {
    runCatching {
        Tracker.trackEventMap("jackpot_pay_master_cb", mapOf("exception" to "${e.errorCode}:${e.errorMsg}"))
    }
}

fun logRecorderError(e: SelnenorException) {
    runCatching {
        Tracker.trackEventMap("jackpot_recorder_cb", mapOf("exception" to "${e.errorCode}:${e.errorMsg}"))
    }
}

fun logStatusUpError(e: SelnenorException) {
    runCatching {
        Tracker.trackEventMap("jackpot_status_up_cb", mapOf("exception" to "${e.errorCode}:${e.errorMsg}"))
    }
}

fun logVoucherResult(bean: JackPotVoucherBean) {
    runCatching {
        // The whole bean is serialized with JsonUtils.toJson; if serialization throws, the event
        // is dropped without notice.
        Tracker.trackEventMap("jackpot_voucher_cb", mapOf("data" to JsonUtils.toJson(bean)))
    }
}

fun logValreRiaResult(bean: JackPotSignatureBean) {
    runCatching {
        Tracker.trackEventMap("jackpot_pay_master_cb", mapOf("data" to JsonUtils.toJson(bean)))
    }
}

fun logRecorderResult(bean: JackPotRecordBean) {
    runCatching {
        Tracker.trackEventMap("jackpot_recorder_cb", mapOf("data" to JsonUtils.toJson(bean)))
    }
}

fun logStatusUpResult(bean: JackPotStatusBean) {
    runCatching {
        Tracker.trackEventMap("jackpot_status_up_cb", mapOf("data" to JsonUtils.toJson(bean)))
    }
}

fun logPrepare(poolId: String, contractAddress: String, pulseDeductionSignature: String, freeGasSignature: String) {
    runCatching {
        // pulseDeductionSignature is reported under "voucher" and freeGasSignature under
        // "valreRia".
        Tracker.trackEventMap("jackpot_prepare", mapOf("poolId" to poolId, "voucher" to pulseDeductionSignature, "contractAddress" to contractAddress, "valreRia" to freeGasSignature))
    }
}

fun logPrepareCallback(success: Boolean, e: SelnenorException? = null) {
    runCatching {
        // Unlike logCallDataCallback, this callback sends no data key, only success and the error
        // text.
        Tracker.trackEventMap("jackpot_prepare_cb", mapOf("success" to success, "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: "")))
    }
}

/*
 * Turns wallet, passkey, mint, swap and send steps into analytics events. Each method either logs
 * a bare event name through Tracker.trackEvent or builds a small map for Tracker.trackEventMap,
 * and then swallows what the tracker throws. Some methods catch only Exception and others catch
 * any Throwable. Most steps come in pairs: a start or send call logs the request, usually as
 * params.toString(), and a report call logs the outcome under the same name with a callback
 * suffix. Errors are flattened to "errorCode:errorMsg" text, and byte hashes become hex through
 * HexUtils. buildResponse gives several callbacks a shared shape, and the object keeps no state,
 * so nothing ties the calls to an order.
 */
@file:JvmName("WalletBridge")

package app.wallet.popup

import analytics.Tracker
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import hex.HexUtils
import kit.params.WalletOpParams

/**
 * A holder with no fields. Every method returns Unit except buildResponse, which returns the map
 * that other methods send.
 */
object WalletBridge {

/**
 * Logs only the bare event name. The outcome is logged separately by reportSocialBindCheckResult.
 */
fun startSocialBindCheck() {
    try {
        Tracker.trackEvent("wallet_social_bind_check")
    } catch (ignored: Throwable) {
    }
}

/**
 * "checked" is the Boolean success. "exception" is "code:msg" text, or an empty string when e is
 * null; for example, errorCode 7 and errorMsg "bad" give "7:bad".
 */
fun reportSocialBindCheckResult(success: Boolean, e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_social_bind_check_callback",
            mapOf(
                "checked" to success,
                "exception" to e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty(),
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * The event carries params only as its toString text under the single key "params".
 */
fun sendSocialBind(challenge: String, code: String, params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "wallet_social_bind",
            mapOf(
                "params" to params.toString()
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Both arguments default to null, and a null one is logged as an empty string, so a call with no
 * arguments sends two empty values rather than nulls.
 */
fun reportSocialBindResult(params: WalletOpParams? = null, e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_social_bind_callback",
            mapOf(
                "params" to (params?.toString().orEmpty()),
                "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty())
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * The caller's map goes to the tracker as it is, so its keys, and any null values in it, become
 * the event's fields unchanged.
 */
fun sendSocialBindOwner(params: Map<String, Any?>) {
    try {
        Tracker.trackEventMap("wallet_social_bind_owner", params)
    } catch (ignored: Throwable) {
    }
}

/**
 * success defaults to false, so a call that passes only e logs a failure with the exception text.
 */
fun reportSocialBindOwnerResult(success: Boolean = false, e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_social_bind_owner_callback",
            mapOf(
                "success" to success,
                "exception" to e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty()
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Catches only Exception, while reportPasskeyAssertResult catches Throwable, so an Error raised by
 * the tracker here reaches the caller.
 */
fun startPasskeyAssert() {
    try {
        Tracker.trackEvent("pulse_passkey_assert")
    } catch (ignored: Exception) {
    }
}

/**
 * The success callback carries no fields at all. reportPasskeyAssertError logs failures under this
 * same event name, with a map.
 */
fun reportPasskeyAssertResult() {
    try {
        Tracker.trackEvent("pulse_passkey_assert_callback")
    } catch (ignored: Throwable) {
    }
}

/**
 * e is required here, so "exception" is never empty, and "success" is always the Boolean false.
 */
fun reportPasskeyAssertError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "pulse_passkey_assert_callback",
            mapOf(
                "success" to false,
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Logs the bare event name; there is no paired callback in this object.
 */
fun jumpToPasskeyPage() {
    try {
        Tracker.trackEvent("pulse_passkey_jump_page")
    } catch (ignored: Throwable) {
    }
}

/**
 * Catches only Exception, so an Error from the tracker propagates to the caller.
 */
fun startPasskeyCreate() {
    try {
        Tracker.trackEvent("pulse_passkey_create")
    } catch (ignored: Exception) {
    }
}

/**
 * Success and failure share one event name. This side sends the Boolean true and the caller's
 * result string as it is, and reportPasskeyCreateError sends the other side.
 */
fun reportPasskeyCreateResult(result: String) {
    try {
        Tracker.trackEventMap(
            "pulse_passkey_create_callback",
            mapOf("success" to true, "result" to result)
        )
    } catch (ignored: Exception) {
    }
}

fun reportPasskeyCreateError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "pulse_passkey_create_callback",
            mapOf("success" to false, "exception" to "${e.errorCode}:${e.errorMsg}")
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Shares the smartWallet_challenge event name with sendChallengeChains, so the two are told apart
 * only by their fields.
 */
fun sendChallenge(queryParams: Map<String, Any?>) {
    try {
        Tracker.trackEventMap("smartWallet_challenge", queryParams)
    } catch (ignored: Throwable) {
    }
}

/**
 * buildResponse fills the payload. On success, bean becomes "data" through toString, or an empty
 * string when null, and e is dropped. On failure, bean is dropped and only "exception" is sent. In
 * both cases "success" is a String.
 */
fun reportChallengeResult(success: Boolean, e: SelnenorException? = null, bean: ChallengeBean? = null) {
    try {
        Tracker.trackEventMap("smartWallet_challenge_callback", buildResponse(success, e, bean))
    } catch (ignored: Throwable) {
    }
}

/**
 * joinToString uses ", " as its separator, so ["a", "b"] gives "a, b" and an empty list gives an
 * empty string.
 */
fun sendChallengeChains(chains: List<String>) {
    try {
        Tracker.trackEventMap(
            "smartWallet_challenge",
            mapOf("chainNames" to chains.joinToString())
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Logs params as toString text. The outcome goes to reportMintSdkResult or reportMintSdkError
 * under smartWallet_mint_sdk_callback.
 */
fun sendMintSdk(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_sdk",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * userOpHash is sent as hex text from HexUtils.toHex, next to the Boolean success true and the
 * caller's result string.
 */
fun reportMintSdkResult(result: String, userOpHash: ByteArray) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_sdk_callback",
            mapOf(
                "success" to true,
                "result" to result,
                "userOpHash" to HexUtils.toHex(userOpHash, false)
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * "success" is the Boolean false, the same type reportMintSdkResult sends under this event.
 */
fun reportMintSdkError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_sdk_callback",
            mapOf(
                "success" to false,
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Request half of the mint gas step; the outcome goes under smartWallet_mint_gas_callback.
 */
fun sendMintGas(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_gas",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * "success" is the String "false" here, while reportMintGasResult sends the Boolean true under the
 * same event.
 */
fun reportMintGasError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_gas_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * The gas figure is sent under "result" as a Double, not turned into text.
 */
fun reportMintGasResult(startingGas: Double) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_gas_callback",
            mapOf(
                "success" to true,
                "result" to startingGas
            )
        )
    } catch (ignored: Throwable) {
    }
}

fun sendNftMintSdk(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_sdk",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Same shape as reportMintSdkResult, with userOpHash as hex text and success as the Boolean true.
 */
fun reportNftMintSdkResult(result: String, userOpHash: ByteArray) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_sdk_callback",
            mapOf(
                "success" to true,
                "result" to result,
                "userOpHash" to HexUtils.toHex(userOpHash, false)
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * "success" is the String "false" here, while reportNftMintSdkResult sends the Boolean true under
 * the same event.
 */
fun reportNftMintSdkError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_sdk_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Throwable) {
    }
}

fun sendNftMintGas(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_gas",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Failure side of smartWallet_nft_mint_gas_callback; "success" is the String "false".
 */
fun reportNftMintGasError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_gas_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Success side of the same event, with the gas figure as a Double under "result".
 */
fun reportNftMintGasResult(startingGas: Double) {
    try {
        Tracker.trackEventMap(
            "smartWallet_nft_mint_gas_callback",
            mapOf(
                "success" to true,
                "result" to startingGas
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Logs the bare event name; the outcome goes to reportSocialRegenerateCheckResult.
 */
fun startSocialRegenerateCheck() {
    try {
        Tracker.trackEvent("wallet_social_regenerate_check")
    } catch (ignored: Throwable) {
    }
}

/**
 * Same shape as reportSocialBindCheckResult: a Boolean "checked" and exception text, which is
 * empty when e is null.
 */
fun reportSocialRegenerateCheckResult(success: Boolean, e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_social_regenerate_check_callback",
            mapOf(
                "checked" to success,
                "exception" to e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty(),
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Logs params as toString text under "params".
 */
fun sendRegenerate(credential: String, params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "wallet_regenerate",
            mapOf(
                "params" to params.toString()
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * A null params or a null e is logged as an empty string, so both keys are always present and both
 * values are always Strings.
 */
fun reportRegenerateResult(params: WalletOpParams? = null, signature: String = "", e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_regenerate_callback",
            mapOf(
                "params" to (params?.toString().orEmpty()),
                "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty())
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * The caller's map is passed to the tracker unchanged.
 */
fun sendPasskeyRegenerate(params: Map<String, Any?>) {
    try {
        Tracker.trackEventMap("wallet_passkey_regenerate", params)
    } catch (ignored: Throwable) {
    }
}

/**
 * "success" is the Boolean argument, and "exception" is empty when e is null.
 */
fun reportPasskeyRegenerateResult(success: Boolean, e: SelnenorException? = null) {
    try {
        Tracker.trackEventMap(
            "wallet_passkey_regenerate_callback",
            mapOf(
                "success" to success,
                "exception" to e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty()
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * A null valreria is sent as an empty string, so "valreRia" is always a String.
 */
fun sendPrepareSend(params: WalletOpParams, valreria: String?) {
    try {
        Tracker.trackEventMap(
            "prepare_send",
            mapOf(
                "params" to params.toString(),
                "valreRia" to (valreria.orEmpty())
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Request half of the pay call data step; the outcome goes under pulse_pay_call_data_cb.
 */
fun sendPayCallData(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "pulse_pay_call_data",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Throwable) {
    }
}

fun reportPayCallDataResult(
    success: Boolean,
    e: SelnenorException? = null,
    data: String? = null
) {
    // Null e and null data both become empty strings, so all three keys are always sent. When data
    // is present, its text is sent unchanged.
    try {
        Tracker.trackEventMap(
            "pulse_pay_call_data_cb",
            mapOf(
                "success" to success,
                "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""),
                "data" to (data ?: "")
            )
        )
    } catch (ignored: Throwable) {
    }
}

fun reportPayNextNonceResult(
    success: Boolean,
    e: SelnenorException? = null,
    nonce: ULong? = null
) {
    // "data" holds the nonce value itself, or an empty string when nonce is null; it is not
    // turned into a string here.
    try {
        Tracker.trackEventMap(
            "pulse_pay_next_nonce_cb",
            mapOf(
                "success" to success,
                "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: ""),
                "data" to (nonce ?: "")
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * A missing userOpHash gives an empty "data". A present one is sent as hex text from
 * HexUtils.toHex.
 */
fun reportPrepareSendResult(
    success: Boolean,
    e: SelnenorException? = null,
    userOpHash: ByteArray? = null
) {
    try {
        Tracker.trackEventMap(
            "prepare_send_cb",
            mapOf(
                "success" to success,
                "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" }.orEmpty()),
                "data" to (userOpHash?.let { HexUtils.toHex(it, false) }.orEmpty())
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Unlike sendPrepareSend, valreRia is passed as is, so a null valreria reaches the tracker as a
 * null value rather than an empty string.
 */
fun sendSwap(
    params: WalletOpParams,
    fromTokenAddress: String,
    fromAmount: String,
    approvalAddress: String,
    callData: String,
    value: String,
    contractAddress: String,
    valreria: String?
) {
    // The address, amount, call data and value strings are logged exactly as the caller passes
    // them, next to params' toString text.
    try {
        Tracker.trackEventMap(
            "swap_send",
            mapOf(
                "params" to params.toString(),
                "fromTokenAddress" to fromTokenAddress,
                "fromAmount" to fromAmount,
                "approvalAddress" to approvalAddress,
                "callData" to callData,
                "value" to value,
                "contractAddress" to contractAddress,
                "valreRia" to valreria
            )
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * Catches only Exception. "success" is the Boolean true and userOpHash is sent as hex text.
 */
fun reportSwapSendResult(result: String, userOpHash: ByteArray) {
    try {
        Tracker.trackEventMap(
            "swap_send_callback",
            mapOf(
                "success" to true,
                "result" to result,
                "userOpHash" to HexUtils.toHex(userOpHash, false)
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * The exception text adds extraInfo after a colon and a space: errorCode 3, errorMsg "x" and
 * extraInfo "y" give "3:x: y".
 */
fun reportSwapSendError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "swap_send_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}: ${e.extraInfo}"
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Request half of the smartWallet send step; its outcome goes under smartWallet_send_callback.
 */
fun sendSmartWalletTransaction(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_send",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Success side of smartWallet_send_callback: the Boolean true, the caller's result, and the hash
 * as hex text.
 */
fun reportSendResult(result: String, userOpHash: ByteArray) {
    try {
        Tracker.trackEventMap(
            "smartWallet_send_callback",
            mapOf(
                "success" to true,
                "result" to result,
                "userOpHash" to HexUtils.toHex(userOpHash, false)
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Failure side of the same event; "success" is the String "false".
 */
fun reportSendError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_send_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Failure half of smartWallet_mint_post_callback; reportMintPostSuccess sends the other half. Both
 * use a Boolean success.
 */
fun reportMintPostError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_post_callback",
            mapOf(
                "success" to false,
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (e: Exception) {
    }
}

/**
 * Request half of the gas query; the outcome goes under smartWallet_query_gas_callback.
 */
fun queryGas(params: WalletOpParams) {
    try {
        Tracker.trackEventMap(
            "smartWallet_query_gas",
            mapOf("params" to params.toString())
        )
    } catch (ignored: Exception) {
    }
}

/**
 * "success" is the String "false" here, while reportQueryGasResult sends the Boolean true.
 */
fun reportQueryGasError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_query_gas_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * The gas figure goes under "result" as a Double.
 */
fun reportQueryGasResult(startingGas: Double) {
    try {
        Tracker.trackEventMap(
            "smartWallet_query_gas_callback",
            mapOf(
                "success" to true,
                "result" to startingGas
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Logs the bare event name; startMintCheck calls this too.
 */
fun sendMintCheck() {
    try {
        Tracker.trackEvent("smartWallet_mint_check")
    } catch (ignored: Exception) {
    }
}

/**
 * "success" is always logged as true, and the argument goes under "result". So a false argument
 * still shows success true with result false.
 */
fun reportMintCheckResult(success: Boolean) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_check_callback",
            mapOf(
                "success" to true,
                "result" to success
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * Failure side of smartWallet_mint_check_callback; "success" is the String "false".
 */
fun reportMintCheckError(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_check_callback",
            mapOf(
                "success" to "false",
                "exception" to "${e.errorCode}:${e.errorMsg}"
            )
        )
    } catch (ignored: Exception) {
    }
}

/**
 * The map holds only a Boolean success, with no result or exception field.
 */
fun reportMintPostSuccess() {
    try {
        Tracker.trackEventMap(
            "smartWallet_mint_post_callback",
            mapOf(
                "success" to true,
            )
        )
    } catch (e: Exception) {
    }
}

/**
 * Goes through buildResponse with success false, so the map is "success" "false" plus the
 * exception text, for example "7:bad".
 */
fun sendCreateFailed(e: SelnenorException) {
    try {
        Tracker.trackEventMap(
            "smartWallet_create_failed",
            buildResponse(false, e)
        )
    } catch (ignored: Exception) {
    }
}

fun reportCreatePostResult(
    success: Boolean,
    e: SelnenorException? = null,
    result: String? = null
) {
    // On success, result becomes "data", or an empty string when null. On failure, only the
    // exception text is sent and result is dropped.
    try {
        Tracker.trackEventMap(
            "smartWallet_create_post_callback",
            buildResponse(success, e, result)
        )
    } catch (ignored: Throwable) {
    }
}

/**
 * The caller's body map is logged as it is under smartWallet_create_post.
 */
fun sendCreatePost(body: Map<String, Any?>) {
    try {
        Tracker.trackEventMap("smartWallet_create_post", body)
    } catch (ignored: Throwable) {
    }
}

// Callback payload: "data" on success, "exception" otherwise.
fun buildResponse(
    success: Boolean,
    e: SelnenorException? = null,
    data: Any? = null
): Map<String, Any?> {
    // "success" is a String here, "true" or "false", not a Boolean. For example,
    // buildResponse(true, data = 42) gives success "true" and data "42", while
    // buildResponse(false) with no e gives an empty exception.
    return if (success) {
        mapOf("success" to "true", "data" to (data?.toString() ?: ""))
    } else {
        mapOf(
            "success" to "false",
            "exception" to (e?.let { "${it.errorCode}:${it.errorMsg}" } ?: "")
        )
    }
}

// Call forms used by the wallet pages.
fun reportCreateFailed(e: SelnenorException) = sendCreateFailed(e)
/**
 * Calls sendMintCheck, so it logs the same smartWallet_mint_check event.
 */
fun startMintCheck() = sendMintCheck()
}

/*
 * Records analytics events for the red-packet create and claim flows, one method per event name,
 * each sending a key-value map to Tracker.trackEventMap. Request methods log their inputs, and
 * callback methods log an isSuccess flag with an optional result bean, hash or error. Nullable
 * values are mostly flattened to empty strings, beans are serialized with BeanJson, byte hashes
 * are hex-encoded with HexUtils, and errors are usually turned into a "code:msg" string. Every
 * body runs inside runCatching, so tracking failures never reach the calling flow; the object
 * holds no state and needs no call order.
 */
package app.redpacket.event

import hex.HexUtils
import analytics.Tracker
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ClaimSignatureBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ConfirmClaimResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.CreateRedPacketResultBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import kit.params.WalletOpParams
import json.BeanJson

/**
 * Stateless singleton: each method builds a fresh map per call, so no setup is needed before any
 * of them is called.
 */
object RedPacketEvents {

// 红包 (RedPacket) 相关埋点事件

//region 创建红包 (Create RedPacket)

/**
 * 准备创建红包的钱包操作
 *
 * @param params 钱包操作参数
 * @param packetId 红包ID
 * @param totalPackets 红包个数
 */
fun logPrepareCreateWallet(
    params: WalletOpParams,
    packetId: String,
    token: String,
    totalAmount: String,
    totalPackets: Int,
    contractAddress: String?,
    valreRia: String?
) {
    // The Result of runCatching is discarded, so an exception thrown by params.toString(), by
    // building the map or inside Tracker is caught and dropped, and analytics cannot break wallet
    // preparation.
    runCatching {
        // totalPackets is logged as an Int, not a string; a null contractAddress or valreRia
        // becomes "", so the event always carries all seven keys.
        Tracker.trackEventMap(
            "event_redpacket_prepare_create_wallet",
            mapOf(
                "params" to params.toString(),
                "packetId" to packetId,
                "token" to token,
                "totalAmount" to totalAmount,
                "totalPackets" to totalPackets,
                "contractAddress" to (contractAddress ?: ""),
                "valreRia" to (valreRia ?: "")
            )
        )
    }
}

/**
 * 准备创建红包的钱包操作 - 回调
 *
 * @param packetId 红包ID
 * @param hash 生成的 UserOperation Hash
 * @param error 失败时的错误信息
 */
fun logPrepareCreateWalletCallback(success: Boolean, packetId: String, hash: ByteArray? = null, error: SelnenorException? = null) {
    runCatching {
        // Unlike the other callbacks, the error goes into the map as the exception object itself
        // (or null), not as a "code:msg" string. A null hash is logged as "".
        Tracker.trackEventMap(
            "event_redpacket_prepare_create_wallet_cb",
            mapOf(
                "isSuccess" to success,
                "packetId" to packetId,
                "userOpHash" to (hash?.let { HexUtils.toHex(it, false) } ?: ""),
                "exception" to error
            )
        )
    }
}

/**
 * 调用后台创建红包 - 回调
 *
 * @param bean 后台返回的创建结果 (CreateRedPacketResultBean)
 * @param error 失败时的错误信息
 */
fun logCreateCallback(success: Boolean, bean: CreateRedPacketResultBean? = null, error: SelnenorException? = null) {
    runCatching {
        // The bean is serialized to JSON text by BeanJson, and an error becomes
        // "errorCode:errorMsg": for example, code 1001 with message "timeout" logs "1001:timeout".
        // An absent bean or error logs "", so only isSuccess separates the outcomes reliably.
        Tracker.trackEventMap(
            "event_redpacket_create_callback",
            mapOf(
                "isSuccess" to success,
                "bean" to (bean?.let { BeanJson.toJson(it) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 调用链上送红包交易
 *
 * @param packetId 红包ID
 * @param params 钱包操作参数
 * @param userOpHash 生成的 UserOperation Hash
 */
fun logCreateWallet(packetId: String, params: WalletOpParams, userOpHash: ByteArray) {
    runCatching {
        // userOpHash is non-null here and is hex-encoded directly, unlike the callbacks, where a
        // missing hash falls back to "".
        Tracker.trackEventMap(
            "event_redpacket_create_wallet",
            mapOf(
                "packetId" to packetId,
                "params" to params.toString(),
                "userOpHash" to HexUtils.toHex(userOpHash, false)
            )
        )
    }
}

/**
 * 调用链上送红包交易 - 回调
 *
 * @param packetId 红包ID
 * @param hash 链上交易 Hash
 * @param error 失败时的错误信息
 */
fun logCreateWalletCallback(success: Boolean, packetId: String, hash: ByteArray? = null, error: SelnenorException? = null) {
    runCatching {
        // The hash goes under the key opHash, whereas logPrepareCreateWalletCallback uses
        // userOpHash for its hash, so the two events must be queried by different keys.
        Tracker.trackEventMap(
            "event_redpacket_create_wallet_cb",
            mapOf(
                "isSuccess" to success,
                "packetId" to packetId,
                "opHash" to (hash?.let { HexUtils.toHex(it, false) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 创建红包
 */
fun logCreate(params: Map<String, Any?>) {
    // The caller's map is forwarded unchanged, so its keys and null values reach Tracker as given;
    // no isSuccess or exception field is added here.
    runCatching {
        Tracker.trackEventMap("event_redpacket_create", params)
    }
}

/**
 * 更新红包创建状态
 */
fun logCreateStatus(params: Map<String, Any?>) {
    // Same pass-through as logCreate under a different event name; the caller decides which status
    // fields are sent.
    runCatching {
        Tracker.trackEventMap("event_redpacket_create_status", params)
    }
}

/**
 * 更新红包创建状态 - 回调
 */
fun logCreateStatusCallback(success: Boolean, error: SelnenorException? = null) {
    runCatching {
        // Uses let instead of an if check but yields the same "code:msg" or "" value as the other
        // callbacks.
        Tracker.trackEventMap(
            "event_redpacket_create_status_callback",
            mapOf(
                "isSuccess" to success,
                "exception" to (error?.let { "${it.errorCode}:${it.errorMsg}" } ?: "")
            )
        )
    }
}

/**
 * 查询合约地址失败
 */
fun logContractAddressFail(error: Exception?) {
    runCatching {
        // A null exception logs "", but an exception whose message is null logs the text "null",
        // because toString() on a null String? returns "null".
        Tracker.trackEventMap(
            "event_rp_contract_address_fail",
            mapOf("exception" to (error?.let { it.message.toString() } ?: ""))
        )
    }
}

//endregion

//region 领取红包 (Claim RedPacket)

/**
 * 准备领红包
 */
fun logPrepareClaimWallet(params: WalletOpParams, packetId: String, voucher: String, payVoucher: String?, contractAddress: String?) {
    runCatching {
        // voucher is required and logged as given; only payVoucher and contractAddress may be
        // null, and they are then logged as "".
        Tracker.trackEventMap(
            "event_redpacket_prepare_claim_wallet",
            mapOf(
                "params" to params.toString(),
                "packetId" to packetId,
                "voucher" to voucher,
                "payVoucher" to (payVoucher ?: ""),
                "contractAddress" to (contractAddress ?: "")
            )
        )
    }
}

/**
 * 准备领红包 - 回调
 */
fun logPrepareClaimWalletCallback(success: Boolean, packetId: String, hash: ByteArray? = null, error: SelnenorException? = null) {
    runCatching {
        // success and error are logged independently, so a call with success true and a non-null
        // error is recorded exactly as passed.
        Tracker.trackEventMap(
            "event_redpacket_prepare_claim_wallet_cb",
            mapOf(
                "isSuccess" to success,
                "packetId" to packetId,
                "opHash" to (hash?.let { HexUtils.toHex(it, false) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 调用链上领取
 */
fun logClaimWallet(params: WalletOpParams, packetId: String, hash: ByteArray?) {
    runCatching {
        // Unlike logCreateWallet, the hash is optional here, and a null one is logged as "".
        Tracker.trackEventMap(
            "event_redpacket_claim_wallet",
            mapOf(
                "params" to params.toString(),
                "packetId" to packetId,
                "opHash" to (hash?.let { HexUtils.toHex(it, false) } ?: "")
            )
        )
    }
}

/**
 * 调用链上领取 - 回调
 */
fun logClaimWalletCallback(success: Boolean, packetId: String, hash: ByteArray? = null, error: SelnenorException? = null) {
    runCatching {
        Tracker.trackEventMap(
            "event_redpacket_claim_wallet_cb",
            mapOf(
                "isSuccess" to success,
                "packetId" to packetId,
                "opHash" to (hash?.let { HexUtils.toHex(it, false) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 获取领取签名
 *
 * @param redPacketId 红包ID
 */
fun logClaimSignature(redPacketId: Long) {
    runCatching {
        // redPacketId is a Long here, while the wallet events use a String packetId, so
        // claim-signature events and wallet events identify packets under different keys and
        // types.
        Tracker.trackEventMap(
            "event_redpacket_claim_signature",
            mapOf("redPacketId" to redPacketId)
        )
    }
}

/**
 * 获取领取签名 - 回调
 */
fun logClaimSignatureCallback(success: Boolean, result: ClaimSignatureBean? = null, error: SelnenorException? = null) {
    runCatching {
        // result is the ClaimSignatureBean serialized to JSON text, or "" when absent.
        Tracker.trackEventMap(
            "event_redpacket_claim_signature_callback",
            mapOf(
                "isSuccess" to success,
                "result" to (result?.let { BeanJson.toJson(it) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 领取红包确认接口 - 回调
 */
fun logClaimConfirmCallback(success: Boolean, result: ConfirmClaimResultBean? = null, error: SelnenorException? = null) {
    runCatching {
        Tracker.trackEventMap(
            "event_redpacket_claim_confirm_callback",
            mapOf(
                "isSuccess" to success,
                "result" to (result?.let { BeanJson.toJson(it) } ?: ""),
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 领取红包确认接口
 *
 * @param redPacketId 红包ID
 * @param bizCode 业务码
 * @param signature 签名
 * @param valreRia paymaster信息
 */
fun logClaimConfirm(redPacketId: Long, bizCode: String, signature: String, valreRia: ValreRiaItemBean?) {
    runCatching {
        // A null valreRia is logged as the literal text "null", not "" as elsewhere, so queries
        // must match that string; a present one is serialized by BeanJson.
        Tracker.trackEventMap(
            "event_redpacket_claim_confirm",
            mapOf(
                "redPacketId" to redPacketId,
                "bizCode" to bizCode,
                "signature" to signature,
                "valreRia" to (if (valreRia == null) "null" else BeanJson.toJson(valreRia))
            )
        )
    }
}

/**
 * 更新领红包状态
 *
 * @param redPacketId 红包ID
 * @param status 领取状态
 * @param bizCode 业务码
 * @param signature 签名
 */
fun logClaimStatusV2(redPacketId: Long, status: String, bizCode: String, signature: String) {
    runCatching {
        // status, bizCode and signature are logged as plain strings exactly as passed, next to the
        // numeric redPacketId.
        Tracker.trackEventMap(
            "event_redpacket_claim_status_v2",
            mapOf(
                "redPacketId" to redPacketId,
                "status" to status,
                "bizCode" to bizCode,
                "signature" to signature
            )
        )
    }
}

/**
 * 更新领红包状态 - 回调
 */
fun logClaimStatusV2Callback(success: Boolean, error: SelnenorException? = null) {
    runCatching {
        Tracker.trackEventMap(
            "event_redpacket_claim_status_v2_callback",
            mapOf(
                "isSuccess" to success,
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

/**
 * 调用链上取消领红包 (代理)
 *
 * @param redPacketId 红包ID
 * @param bizCode 业务码
 * @param signature 签名
 */
fun logClaimCancelProxy(redPacketId: Long, bizCode: String, signature: String) {
    runCatching {
        // Carries the same identifiers as logClaimStatusV2 except status; there is no packet
        // string or hash field.
        Tracker.trackEventMap(
            "event_redpacket_claim_cancel_proxy",
            mapOf(
                "redPacketId" to redPacketId,
                "bizCode" to bizCode,
                "signature" to signature
            )
        )
    }
}

/**
 * 调用链上取消领红包 (代理) - 回调
 */
fun logClaimCancelProxyCallback(success: Boolean, error: SelnenorException? = null) {
    runCatching {
        Tracker.trackEventMap(
            "event_redpacket_claim_cancel_proxy_callback",
            mapOf(
                "isSuccess" to success,
                "exception" to (if (error == null) "" else "${error.errorCode}:${error.errorMsg}")
            )
        )
    }
}

//endregion

// Call forms used by the red-packet model: a parsed answer is logged as the callback of its request.
fun logCreateResult(success: Boolean, bean: CreateRedPacketResultBean? = null, error: SelnenorException? = null) = logCreateCallback(success, bean, error)
/**
 * Forwards all three arguments, so both the result bean and the error are kept.
 */
fun logClaimConfirmResult(success: Boolean, result: ConfirmClaimResultBean? = null, error: SelnenorException? = null) = logClaimConfirmCallback(success, result, error)
/**
 * This and the two wrappers below pass only success, so the callback's error stays null and the
 * logged exception is always "".
 */
fun logClaimStatusResult(success: Boolean) = logClaimStatusV2Callback(success)
/**
 * logCancelFee records under the claim cancel proxy callback event, not under a separate fee
 * event.
 */
fun logCancelFee(success: Boolean) = logClaimCancelProxyCallback(success)
/**
 * logUpdateStatus maps to the create-status callback, not the claim-status one.
 */
fun logUpdateStatus(success: Boolean) = logCreateStatusCallback(success)
}

/*
 * Wraps the red-packet flows in callbacks: plain backend calls built with ApiRequest2 (create,
 * list, detail, claim signature, confirm claim or send, condition check, dismiss, status updates,
 * fee-proxy cancel) and on-chain steps run through PulseWalletManager's token service. Nothing is
 * returned. Each public method reports through an onSuccess or onFail lambda, and private helpers
 * cast the parsed response, log through RedPacketEvents where they call it, and decide which
 * lambda fires. The class keeps no state between calls. The ExportUserOperation, hash and
 * WalletOpParams that the on-chain builders produce have the types that claimRedPacket takes, and
 * the hash bytes have the type that confirmSend and confirmClaim turn into their userOpHash field.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.model

import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.bean.ResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ClaimSignatureBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ConfirmClaimResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.CreateRedPacketResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.GroupRedPacketBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import app.wallet.ui.createGenericError
import events.RedPacketEvent
import app.wallet.valreria.ValreRiaUtils
import hex.HexUtils
import java.math.BigDecimal
import java.util.Locale
import json.toJson
import app.redpacket.mapper.toParamsCondition
import app.redpacket.RedPacketNavigator
import numeric.parseDecimals
import numeric.safeDivide
import org.json.JSONObject
import valreria.PayFeeService
import app.redpacket.event.RedPacketEvents
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.ExportUserOperation
import app.user.UserManager
import kit.params.WalletOpParams

/**
 * Has no fields, so one instance can serve any number of calls. Each method's outcome depends only
 * on its arguments and the singletons it calls.
 */
class RedPacketModel {

    /**
     * The hex text goes to the caller with no "0x" added here. confirmClaim and confirmSend add
     * that prefix themselves.
     */
    private fun sendHexHash(
        onSuccess: (String) -> Unit,
        opHash: ByteArray,
    ) {
        onSuccess(HexUtils.encodeHex(opHash, false))
    }

    private fun forwardError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * The request body is logged through RedPacketEvents before it is sent. The server's reply
     * then goes to handleCreateResult, which can still reject it.
     */
    fun createRedPacket(
        groupId: String,
        greeting: String,
        totalAmount: String,
        count: Int,
        balanceItem: BalanceItem,
        condition: ConditionBean?,
        onSuccess: (CreateRedPacketResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val params = mutableMapOf<String, Any?>()
        params["groupId"] = groupId
        // The type is fixed to RANDOM whatever the caller passes in.
        params["type"] = "RANDOM"
        params["greeting"] = greeting
        params["totalAmount"] = totalAmount
        params["count"] = count
        params["tokenAddress"] = balanceItem.tokenAddress
        params["tokenSymbol"] = balanceItem.symbol
        params["chain"] = balanceItem.chainName
        val senderAddress = PulseWalletManager.getWalletAddressByChain(balanceItem.chainName)
        // When no wallet address is known for the chain, an empty string is sent and the request
        // still goes out.
        params["senderAddress"] = senderAddress ?: ""
        if (condition != null) {
            // The condition is mapped to request form, serialized to JSON text and parsed back
            // into a JSONObject, so the map holds a structured value rather than a string.
            params["condition"] = JSONObject(condition.toParamsCondition().toJson())
        }
        RedPacketEvents.logCreate(params)
        // The cast in onSuccess relies on responseType naming CreateRedPacketResultBean. A
        // different response class would make the `as` cast throw.
        ApiRequest2.post("pulse-social/v1/red-packet/create/V2")
            .body(params)
            .onSuccess { handleCreateResult(onFail, onSuccess, it as CreateRedPacketResultBean) }
            .onError { handleCreateError(onFail, it) }
            .responseType(CreateRedPacketResultBean::class.java)
            .build()
            .execute()
    }

    /**
     * A reply that arrived is logged as true even when the server marks it failed. In that case
     * the caller gets code -500 carrying failReason, or an empty message when failReason is null.
     */
    private fun handleCreateResult(
        onFail: (SelnenorException) -> Unit,
        onSuccess: (CreateRedPacketResultBean) -> Unit,
        result: CreateRedPacketResultBean,
    ) {
        RedPacketEvents.logCreateResult(true, result)
        if (result.isFailed()) {
            val errMsg = result.failReason ?: ""
            onFail(SelnenorException.create(-500, errMsg))
        } else {
            onSuccess(result)
        }
    }

    /**
     * Transport errors are logged as false with no result, and then passed on unchanged.
     */
    private fun handleCreateError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logCreateResult(false, null, e)
        onFail(e)
    }

    /**
     * The note defaults to null. The BigDecimal that reaches onSuccess is the fee after
     * computeGasFee has converted it, not the raw value from sendTokenPacket.
     */
    fun createRedPacketOnChain(
        chainName: String,
        packetId: String,
        token: String,
        totalAmount: String,
        count: Int,
        note: String? = null,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // The raw fee from sendTokenPacket is converted to native-token units in computeGasFee
        // before onSuccess runs. Errors are passed on unchanged.
        PulseWalletManager.getTokenService().sendTokenPacket(
            chainName, packetId, token, totalAmount, count, note,
            { fee, userOp, opHash, opParams ->
                computeGasFee(chainName, onFail, onSuccess, fee, userOp, opHash, opParams)
            },
            { e -> forwardError(onFail, e) },
        )
    }

    /**
     * When the chain has no config, or its config has no native token, onFail gets a generic error
     * and onSuccess is never called. Otherwise the fee is divided by ten to the native token's
     * decimals. For example, with 18 decimals a raw fee of 2100000000000000 becomes 0.0021.
     */
    private fun computeGasFee(
        chainName: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        fee: BigDecimal,
        userOp: ExportUserOperation,
        opHash: ByteArray,
        opParams: WalletOpParams,
    ) {
        val chainConfig = PulseWalletManager.getChainConfigByName(chainName)
        val nativeToken = chainConfig?.nativeTokenConfig
        if (nativeToken == null) {
            onFail(createGenericError())
            return
        }
        // Converts the raw fee into native token units
        val decimals = parseDecimals(nativeToken.decimals)
        // BigDecimal.pow accepts only a non-negative exponent. A negative decimals value would
        // throw ArithmeticException here instead of reaching onFail.
        val scale = BigDecimal(10).pow(decimals)
        val actualFee = fee.safeDivide(scale, decimals)
        onSuccess(actualFee, userOp, opHash, opParams)
    }

    /**
     * The mode defaults to RANDOM. A null nonce from sendRedPacket is replaced by 0 before
     * signing, and errors from sendRedPacket reach onFail directly, with no logging.
     */
    fun claimOnChain(
        chainName: String,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        count: Int,
        mode: ClaimMode = ClaimMode.RANDOM,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Claiming runs three async steps in order: sendRedPacket builds the call, then
        // PayFeeService.requestSignature signs it with the nonce, then sendTokenPacketWithParams builds the user
        // operation. A failure at any step goes straight to onFail and ends the chain.
        PulseWalletManager.getTokenService().sendRedPacket(
            chainName, packetId, tokenAddress, totalAmount, count, mode,
            { opParams, callData, nextNonce ->
                submitClaimOperation(
                    chainName,
                    onFail,
                    packetId,
                    tokenAddress,
                    totalAmount,
                    count,
                    onSuccess,
                    opParams,
                    callData,
                    nextNonce ?: 0uL
                )
            },
            onFail,
        )
    }

    /**
     * ULong.toLong keeps the bits, so a nonce above Long.MAX_VALUE would reach requestSignature as
     * a negative number. The default of 0 is unaffected.
     */
    private fun submitClaimOperation(
        chainName: String,
        onFail: (SelnenorException) -> Unit,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        count: Int,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        opParams: WalletOpParams,
        callData: String,
        nextNonce: ULong,
    ) {
        PayFeeService.requestSignature(
            callData,
            nextNonce.toLong(),
            chainName,
            {
                // The value passed to claimRedPacketOp as callData is what requestSignature
                // returned. It is not the callData that sendRedPacket produced.
                claimRedPacketOp(opParams, chainName, packetId, tokenAddress, totalAmount, count, onFail, onSuccess, it)
            },
            onFail
        )
    }

    /**
     * The opParams built by sendRedPacket are reused here, paired with the callData returned by
     * the signing step. Failures from sendTokenPacketWithParams go to onFail with no logging.
     */
    private fun claimRedPacketOp(
        opParams: WalletOpParams,
        chainName: String,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        count: Int,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        callData: String,
    ) {
        PulseWalletManager.getTokenService().sendTokenPacketWithParams(
            opParams,
            chainName,
            packetId,
            tokenAddress,
            totalAmount,
            count,
            callData, { fee, userOp, opHash, params ->
            passUserOperation(onSuccess, fee, userOp, opHash, params)
        }, onFail
        )
    }

    /**
     * The WalletOpParams forwarded are the ones returned by sendTokenPacketWithParams, not the
     * ones passed into it.
     */
    private fun passUserOperation(
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        fee: BigDecimal,
        operation: ExportUserOperation,
        opHash: ByteArray,
        opParams: WalletOpParams,
    ) {
        // The fee is forwarded exactly as sendTokenPacketWithParams gave it. Unlike createRedPacketOnChain, no
        // native-token decimal conversion is applied on this path.
        onSuccess(fee, operation, opHash, opParams)
    }

    /**
     * There is no logging on either path. Both handlers only forward to the caller's lambdas.
     */
    fun getGroupRedPacketList(
        groupId: String,
        onSuccess: (List<GroupRedPacketBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val params = mutableMapOf<String, Any?>()
        params["groupId"] = groupId
        // A Class object cannot express List<GroupRedPacketBean>, so TypeToken captures the full
        // generic type. The cast in onSuccess is unchecked, so element types are not verified at
        // that point.
        ApiRequest2.get("pulse-social/v1/red-packet/group-records/V2")
            .params(params)
            .onSuccess { handleGroupRecords(onSuccess, it as List<GroupRedPacketBean>) }
            .onError { handleRecordsError(onFail, it) }
            .responseType((object :
                TypeToken<List<GroupRedPacketBean>>() {}.type))
            .build()
            .execute()
    }

    /**
     * Passes the list on as parsed, including an empty one.
     */
    private fun handleGroupRecords(
        onSuccess: (List<GroupRedPacketBean>) -> Unit,
        list: List<GroupRedPacketBean>,
    ) {
        onSuccess(list)
    }

    /**
     * Forwards the error unchanged.
     */
    private fun handleRecordsError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * The id travels as a string query parameter, while fetchClaimSignature sends it as a number
     * in a JSON body.
     */
    fun fetchRedPacketDetail(
        redPacketId: Long,
        onSuccess: (RedPacketInfoBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Zero and negative ids fail at once with a generic error, and no request is made.
        if (redPacketId <= 0) {
            onFail(createGenericError())
            return
        }
        ApiRequest2.get("pulse-social/v1/red-packet/detail/V2")
            .params(mapOf("redPacketId" to redPacketId.toString()))
            .onSuccess { handleDetailResult(onSuccess, it as RedPacketInfoBean) }
            .onError { handleDetailError(onFail, it) }
            .responseType(RedPacketInfoBean::class.java)
            .build()
            .execute()
    }

    /**
     * Forwards the parsed detail with no checks.
     */
    private fun handleDetailResult(
        onSuccess: (RedPacketInfoBean) -> Unit,
        bean: RedPacketInfoBean,
    ) {
        onSuccess(bean)
    }

    /**
     * Forwards the error unchanged.
     */
    private fun handleDetailError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * The request is logged before it is sent, and both outcomes are logged again in the handlers
     * below.
     */
    fun fetchClaimSignature(
        redPacketId: Long,
        onSuccess: (ClaimSignatureBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        RedPacketEvents.logClaimSignature(redPacketId)
        ApiRequest2.post("pulse-social/v1/red-packet/signature")
            .body(mapOf("redPacketId" to redPacketId))
            .onSuccess { handleSignatureResult(onSuccess, it as ClaimSignatureBean) }
            .onError { handleSignatureError(onFail, it) }
            .responseType(ClaimSignatureBean::class.java)
            .build()
            .execute()
    }

    /**
     * Logs the signature bean as a success before handing it on.
     */
    private fun handleSignatureResult(
        onSuccess: (ClaimSignatureBean) -> Unit,
        bean: ClaimSignatureBean,
    ) {
        RedPacketEvents.logClaimSignatureCallback(true, bean)
        onSuccess(bean)
    }

    /**
     * Logs a failure with no bean, then forwards the error unchanged.
     */
    private fun handleSignatureError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logClaimSignatureCallback(false, null, e)
        onFail(e)
    }

    /**
     * The hash is sent as "0x" followed by lowercase hex, so encoder output of AB01 becomes
     * 0xab01. The four fee fields are added only when feeItem is non-null, and feePayAmount is
     * derived from gasFee by ValreRiaUtils.computeFeeAmount. With a null feeItem, gasFee is not
     * used at all.
     */
    fun confirmClaim(
        redPacketId: Long,
        bizCode: String,
        signature: String,
        feeItem: ValreRiaItemBean?,
        userOpHash: ByteArray,
        gasFee: BigDecimal,
        onSuccess: (ConfirmClaimResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        RedPacketEvents.logClaimConfirm(redPacketId, bizCode, signature, feeItem)
        val params = mutableMapOf<String, Any?>()
        params["redPacketId"] = redPacketId
        params["bizCode"] = bizCode
        params["signature"] = signature
        params["userOpHash"] = "0x" + HexUtils.encodeHex(userOpHash, false).lowercase(Locale.getDefault())
        feeItem?.let {
            params["feePayAddress"] = it.tokenAddress
            params["feePaySymbol"] = it.symbol
            params["feePayAmount"] = ValreRiaUtils.computeFeeAmount(it, gasFee)
            params["feePayChain"] = it.chain
        }
        ApiRequest2.post("pulse-social/v1/red-packet/confirm-claim")
            .body(params)
            .onSuccess { handleClaimConfirmed(onSuccess, it as ConfirmClaimResultBean) }
            .onError { handleClaimConfirmError(onFail, it) }
            .responseType(ConfirmClaimResultBean::class.java)
            .build()
            .execute()
    }

    /**
     * Logs the confirm result as a success, then hands it on unchanged.
     */
    private fun handleClaimConfirmed(
        onSuccess: (ConfirmClaimResultBean) -> Unit,
        bean: ConfirmClaimResultBean,
    ) {
        RedPacketEvents.logClaimConfirmResult(true, bean)
        onSuccess(bean)
    }

    /**
     * Logs the failure with no result, then forwards the error.
     */
    private fun handleClaimConfirmError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logClaimConfirmResult(false, null, e)
        onFail(e)
    }

    /**
     * onSuccess is typed Any? because it receives either null or whatever toParamsCondition
     * returns.
     */
    fun checkCondition(
        redPacketId: Long,
        onSuccess: (Any?) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        ApiRequest2.get("pulse-social/v1/red-packet/condition/check")
            .params(mapOf("redPacketId" to redPacketId.toString()))
            .onSuccess { handleConditionCheck(onSuccess, it as ConditionCheckBean) }
            .onError { handleConditionError(onFail, it) }
            .responseType(ConditionCheckBean::class.java)
            .build()
            .execute()
    }

    /**
     * eligible is compared with true, so a null eligible is treated as not eligible and the caller
     * gets the mapped conditions.
     */
    private fun handleConditionCheck(
        onSuccess: (Any?) -> Unit,
        result: ConditionCheckBean,
    ) {
        // An eligible user gets null, otherwise the unmet conditions
        val conditions = if (result.eligible == true) null else result.toParamsCondition()
        onSuccess(conditions)
    }

    /**
     * Forwards the error unchanged, with no logging.
     */
    private fun handleConditionError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * The activity is handed to submitSignedOperation together with the operation, hash and
     * params. The hash it returns reaches onSuccess as hex text via sendHexHash.
     */
    fun claimRedPacket(
        activity: AppCompatActivity,
        packetId: String,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        PulseWalletManager.getTokenService()
            .submitSignedOperation(
                activity, packetId, userOpHash, userOp, opParams,
                { sendHexHash(onSuccess, it) }, { forwardError(onFail, it) },
            )
    }

    /**
     * The response text is ignored. The RedPacketEvent goes to the default EventBus before
     * onSuccess runs.
     */
    private fun postRedPacketEvent(
        redPacketId: String,
        onSuccess: () -> Unit,
        result: String,
    ) {
        EventBus.getDefault().post(RedPacketEvent(redPacketId))
        onSuccess()
    }

    /**
     * The packet id is sent under the key recordId. Any string reply counts as success and
     * triggers the event in postRedPacketEvent.
     */
    fun dismissRedPacket(
        redPacketId: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        ApiRequest2.post("pulse-social/v1/red-packet/dismiss")
            .body(mapOf("recordId" to redPacketId))
            .onSuccess { postRedPacketEvent(redPacketId, onSuccess, it as String) }
            .onError { handleDismissError(onFail, it) }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * Forwards the error unchanged.
     */
    private fun handleDismissError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * Builds the same fee fields and "0x" lowercase hash as confirmClaim, with the hash added
     * after the fee fields. There is no logging on this path.
     */
    fun confirmSend(
        redPacketId: Long,
        gasFee: BigDecimal,
        feeItem: ValreRiaItemBean?,
        userOpHash: ByteArray,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val params = mutableMapOf<String, Any?>()
        params["redPacketId"] = redPacketId
        feeItem?.let {
            params["feePayAddress"] = it.tokenAddress
            params["feePaySymbol"] = it.symbol
            params["feePayAmount"] = ValreRiaUtils.computeFeeAmount(it, gasFee)
            params["feePayChain"] = it.chain
        }
        params["userOpHash"] = "0x" + HexUtils.encodeHex(userOpHash, false).lowercase(Locale.getDefault())
        ApiRequest2.post("pulse-social/v1/red-packet/confirm-send")
            .body(params)
            .onSuccess { handleConfirmSent(onSuccess, it as String) }
            .onError { handleSendError(onFail, it) }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * The reply text is not inspected, so any string counts as success. cancelFeeProxy and
     * checkClaimStatus, by contrast, require true.
     */
    private fun handleConfirmSent(
        onSuccess: () -> Unit,
        result: String,
    ) {
        onSuccess()
    }

    /**
     * Forwards the error unchanged.
     */
    private fun handleSendError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        onFail(e)
    }

    /**
     * No onSuccess or onError is registered, so the caller learns nothing about the result or
     * about failures. The channel is placed between quotes with no escaping. For example, user 7,
     * packet 42 and channel x are signed as {"userId":7,"redPacketId":42,"channel":"x"}.
     */
    fun completeSocialCondition(
        redPacketId: Long,
        channel: String,
    ) {
        val userId = UserManager.instance.getUserId()
        // The signed text carries the same fields as the request body
        val signContent = """{"userId":$userId,"redPacketId":$redPacketId,"channel":"$channel"}"""
        val signature = RedPacketNavigator.signWithPrivateKey(signContent)
        ApiRequest2.post("pulse-social/v1/red-packet/complete/social/condition")
            .body(
                mapOf(
                    "userId" to userId,
                    "channel" to channel,
                    "redPacketId" to redPacketId,
                    "signature" to signature,
                )
            )
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * The request is logged before it is sent. The reply goes to handleCancelFeeResult, which
     * accepts only a true answer.
     */
    fun cancelFeeProxy(
        redPacketId: Long,
        bizCode: String,
        signature: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        RedPacketEvents.logClaimCancelProxy(redPacketId, bizCode, signature)
        ApiRequest2.post("pulse-social/v1/red-packet/cancel-fee-proxy")
            .body(
                mapOf(
                    "redPacketId" to redPacketId,
                    "bizCode" to bizCode,
                    "signature" to signature,
                )
            )
            .onSuccess { handleCancelFeeResult(onSuccess, onFail, it as String) }
            .onError { handleCancelFeeError(onFail, it) }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * The check is case-sensitive, so "TRUE", "false" or an empty reply all become a generic
     * error. Success and failure are logged through logCancelFee.
     */
    private fun handleCancelFeeResult(
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        result: String,
    ) {
        // The server answers with a bare or a quoted "true" on success
        if ((result == "true" || result == "\"true\"")) {
            RedPacketEvents.logCancelFee(true)
            onSuccess()
        } else {
            RedPacketEvents.logCancelFee(false)
            onFail(createGenericError())
        }
    }

    /**
     * Transport errors are logged through logClaimCancelProxyCallback, a different event from the
     * one handleCancelFeeResult uses.
     */
    private fun handleCancelFeeError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logClaimCancelProxyCallback(false, e)
        onFail(e)
    }

    /**
     * Both lambdas default to doing nothing, so a caller can fire this call without handling its
     * outcome. The request is logged before it is sent.
     */
    fun checkClaimStatus(
        redPacketId: Long,
        status: String,
        bizCode: String,
        signature: String,
        onSuccess: () -> Unit = {},
        onFail: (SelnenorException) -> Unit = {},
    ) {
        RedPacketEvents.logClaimStatusV2(redPacketId, status, bizCode, signature)
        ApiRequest2.post("pulse-social/v1/red-packet/v2/claim/status")
            .body(
                mapOf(
                    "redPacketId" to redPacketId,
                    "status" to status,
                    "bizCode" to bizCode,
                    "signature" to signature,
                )
            )
            .onSuccess { handleClaimStatusResult(onSuccess, onFail, it as String) }
            .onError { reportFailure(onFail, it) }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * As in handleCancelFeeResult, only a bare or a quoted true counts as success. Any other text
     * is logged as false and becomes a generic error.
     */
    private fun handleClaimStatusResult(
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        result: String,
    ) {
        if ((result == "true" || result == "\"true\"")) {
            RedPacketEvents.logClaimStatusResult(true)
            onSuccess()
        } else {
            RedPacketEvents.logClaimStatusResult(false)
            onFail(createGenericError())
        }
    }

    /**
     * The same map is logged and then sent, and both lambdas default to no-ops.
     */
    fun updateRedPacketStatus(
        redPacketId: Long,
        status: String,
        onSuccess: () -> Unit = {},
        onFail: (SelnenorException) -> Unit = {},
    ) {
        // The map's value type is inferred as Any, since it mixes a Long and a String.
        val params = mutableMapOf("redPacketId" to redPacketId, "status" to status)
        RedPacketEvents.logCreateStatus(params)
        ApiRequest2.post("pulse-social/v1/red-packet/update-status/V2")
            .body(params)
            .onSuccess { handleStatusResult(onSuccess, onFail, it as ResultBean) }
            .onError { handleStatusError(onFail, it) }
            .responseType(ResultBean::class.java)
            .build()
            .execute()
    }

    /**
     * Success comes from bean.success, which is logged before branching. A false value becomes a
     * generic error.
     */
    private fun handleStatusResult(
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        bean: ResultBean,
    ) {
        RedPacketEvents.logUpdateStatus(bean.success)
        if (bean.success) {
            onSuccess()
        } else {
            onFail(createGenericError())
        }
    }

    /**
     * Transport errors are logged through logCreateStatusCallback, then passed on.
     */
    private fun handleStatusError(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logCreateStatusCallback(false, e)
        onFail(e)
    }

    /**
     * Used only by checkClaimStatus. It logs a failed claim-status callback, then forwards the
     * error.
     */
    private fun reportFailure(
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException,
    ) {
        RedPacketEvents.logClaimStatusV2Callback(false, e)
        onFail(e)
    }

    /**
     * The companion object declares no members.
     */
    companion object
}

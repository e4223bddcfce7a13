/*
 * Runs the jackpot join flow that a web page starts: joinJackpot checks the request, then a chain
 * of callbacks fetches signing keys, gets a deduction voucher from the server, builds a
 * pool-voucher claim, gets a free-gas signature, builds a sponsored user operation, records the
 * participation on the server and signs the operation through the submitter. Each stage passes its
 * result, plus every earlier value it still needs, as arguments to the next private method, so the
 * object keeps no state between calls. Failures from the steps go to one error callback that ends
 * the chain. After signing, a participation status is sent to the server and the outcome reaches
 * the page through joinJackpotCallback in the web view.
 */
package jackpot.bridge

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import hex.HexUtils
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest
import com.selnenor.pulse.manager.security.AuthBean
import com.selnenor.pulse.manager.security.EncryptResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.JackpotUrlBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotRecordBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotSignatureBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotStatusBean
import com.selnenor.pulse.ui.wallet.project.jackpot.bean.JackPotVoucherBean
import com.selnenor.pulse.ui.web.SelnenorWebView
import app.redpacket.RedPacketNavigator
import app.security.RequestSigner
import app.security.SignatureHeaders
import app.ext.ActivityUtils
import app.wallet.submit.UserOpSubmitter
import kit.params.WalletOpParams
import sdk.bridge.*
import uniffi.SmartWallet.ExportUserOperation
import org.json.JSONObject
import java.util.Locale

/**
 * JackpotJoiner 类
 * 奖池参与器，负责加入奖池的业务逻辑
 */
object JackpotJoiner {

    /**
     * 启动加入流程
     */
    private fun startJoin(
        activity: AppCompatActivity,
        tokenAddress: String,
        chain: String,
        gameId: Long,
        actionCallback: (String) -> Unit,
        errorCallbackParticipate: (SelnenorException) -> Unit
    ) {
        // The transfer service is passed on as the UserOpSubmitter for every later step: claiming
        // the voucher, building the sponsored operation and signing it.
        val service = PulseWalletManager.getTransferService()
        // Only the first stage is started here; each later stage runs from inside the previous
        // stage's success callback.
        fetchAuth(
            gameId,
            { result -> onEncryptResult(gameId, errorCallbackParticipate, service, chain, tokenAddress, activity, actionCallback, result) },
            errorCallbackParticipate
        )
    }

    /**
     * 获取授权签名
     */
    private fun fetchAuth(
        gameId: Long,
        callback: (EncryptResultBean) -> Unit,
        errorCallback: (SelnenorException) -> Unit
    ) {
        // Key-fetch failures go straight to the caller's error callback. On success, signing runs
        // at once inside the same callback.
        RequestSigner.fetchKeys({ authBean ->
            requestDeductionSignature(gameId, callback, authBean)
        }, errorCallback)
    }

    /**
     * 请求扣费签名
     */
    private fun requestDeductionSignature(
        gameId: Long,
        callback: (EncryptResultBean) -> Unit,
        authBean: AuthBean
    ) {
        // The method, path and gameId-as-string signed here match what fetchDeductionSignature
        // actually posts, so the signed headers describe that request; if one side changes, the
        // other has to change with it.
        val data = RequestSigner.sign(
            "post", "pulse-social/v1/jackpot/pulseDeductionSignature",
            mapOf("gameId" to gameId.toString()), authBean
        )
        // Runs synchronously: no error path exists between signing and handing the result on.
        callback.invoke(data)
    }

    /**
     * 处理加密结果
     */
    private fun onEncryptResult(
        gameId: Long,
        errorCallback: (SelnenorException) -> Unit,
        submitter: UserOpSubmitter,
        chain: String,
        tokenAddress: String,
        activity: AppCompatActivity,
        successCallback: (String) -> Unit,
        encryptResultBean: EncryptResultBean
    ) {
        // The encrypt result is only used as request headers for the voucher call; the chain
        // continues with the voucher alone.
        fetchDeductionSignature(gameId, encryptResultBean, { voucherBean ->
            joinPoolWithVoucher(errorCallback, submitter, chain, tokenAddress, gameId, activity, successCallback, voucherBean)
        }, errorCallback)
    }

    /**
     * 使用凭证加入奖池
     */
    private fun joinPoolWithVoucher(
        errorCallback: (SelnenorException) -> Unit,
        submitter: UserOpSubmitter,
        chain: String,
        tokenAddress: String,
        gameId: Long,
        activity: AppCompatActivity,
        successCallback: (String) -> Unit,
        voucherBean: JackPotVoucherBean
    ) {
        // The pool contract comes back from the server in encrypted form and has to be decrypted
        // before it can be used as a contract address.
        val contract = RedPacketNavigator.decryptWithPrivateKey(voucherBean.poolContract)
        // A null or empty decrypted address stops the chain with code -3013, and nothing is sent
        // to the submitter.
        if (contract.isNullOrEmpty()) {
            errorCallback.invoke(SelnenorException.create(-3013, "contract address is null"))
            return
        }
        val voucherId = voucherBean.poolId
        val signature = voucherBean.signature
        // The claim step returns the operation params, the encoded call data and the next nonce,
        // which the free-gas request needs next.
        submitter.claimPoolVoucher(chain, tokenAddress, voucherId, signature, contract,
            { params, callData, nextNonce ->
                requestFreeGas(gameId, errorCallback, submitter, voucherId, voucherBean, contract, activity, successCallback, params, callData, nextNonce)
            }, errorCallback)
    }

    /**
     * 请求免费 Gas 消耗
     */
    private fun requestFreeGas(
        gameId: Long,
        errorCallback: (SelnenorException) -> Unit,
        submitter: UserOpSubmitter,
        voucherId: String,
        voucherBean: JackPotVoucherBean,
        contract: String,
        activity: AppCompatActivity,
        successCallback: (String) -> Unit,
        params: WalletOpParams,
        callData: String,
        nextNonce: ULong
    ) {
        // nextNonce is unsigned, but toLong keeps its bits; fetchFreeGasSignature restores the
        // unsigned decimal with toUnsignedString. For example, 2^63 becomes Long
        // -9223372036854775808 here and is sent as "9223372036854775808".
        fetchFreeGasSignature(callData, nextNonce.toLong(), gameId, { valreRia ->
            submitUserOperation(submitter, params, voucherId, voucherBean, contract, errorCallback, gameId, activity, successCallback, valreRia)
        }, errorCallback)
    }

    /**
     * 提交用户操作
     */
    private fun submitUserOperation(
        submitter: UserOpSubmitter,
        params: WalletOpParams,
        voucherId: String,
        voucherBean: JackPotVoucherBean,
        contract: String,
        errorCallback: (SelnenorException) -> Unit,
        gameId: Long,
        activity: AppCompatActivity,
        successCallback: (String) -> Unit,
        signatureBean: JackPotSignatureBean
    ) {
        // The sponsored operation carries two signatures: the voucher signature from the deduction
        // step and the valreria signature from the free-gas step.
        submitter.submitSponsoredOp(params, voucherId, voucherBean.signature, signatureBean.signature, contract,
            { userOp, userOpHash, walletOpParams ->
                submitParticipation(gameId, errorCallback, submitter, activity, successCallback, userOp, userOpHash, walletOpParams)
            }, errorCallback)
    }

    /**
     * 提交参与记录
     */
    private fun submitParticipation(
        gameId: Long,
        errorCallback: (SelnenorException) -> Unit,
        submitter: UserOpSubmitter,
        activity: AppCompatActivity,
        successCallback: (String) -> Unit,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        walletOpParams: WalletOpParams
    ) {
        // The hash bytes are turned into hex and lowercased before "0x" is added, so a two-byte
        // hash {0xAB, 0x01} yields "0xab01"; this same string goes to the server and back to the
        // page.
        val walletOpHash = HexUtils.encodeHex(userOpHash, false).lowercase(Locale.getDefault())
        val userOpHashStr = "0x$walletOpHash"
        // The participation is recorded before the operation is signed, because the returned
        // record's participationId is needed to report the signing outcome.
        postParticipate(gameId, userOpHashStr, { record ->
            executeUserOperation(submitter, activity, walletOpParams, userOp, userOpHash, successCallback, userOpHashStr, errorCallback, record)
        }, errorCallback)
    }

    /**
     * 执行用户操作
     */
    private fun executeUserOperation(
        submitter: UserOpSubmitter,
        activity: AppCompatActivity,
        walletOpParams: WalletOpParams,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        successCallback: (String) -> Unit,
        userOpHashStr: String,
        errorCallback: (SelnenorException) -> Unit,
        bean: JackPotRecordBean
    ) {
        // Whichever way signing ends, the record's status is updated: PROCESSING on success and
        // FAILED on error.
        submitter.signUserOp(activity, walletOpParams, userOp, userOpHash, { result, opHash ->
            onParticipateSuccess(bean, successCallback, userOpHashStr, result, opHash)
        }, { exception ->
            onParticipateError(bean, errorCallback, exception)
        })
    }

    /**
     * 参与成功回调
     */
    private fun onParticipateSuccess(bean: JackPotRecordBean, callback: (String) -> Unit, userOpHashStr: String, result: String, opHash: ByteArray) {
        // The caller gets the hex hash whether or not the status update succeeds, so a
        // status-server failure never turns a signed join into a reported failure.
        updateParticipateStatus(bean, true, { callback.invoke(userOpHashStr) }, { callback.invoke(userOpHashStr) })
    }

    /**
     * 参与失败回调
     */
    private fun onParticipateError(bean: JackPotRecordBean, errorCallbackParticipate: (SelnenorException) -> Unit, it: SelnenorException) {
        // The FAILED update is fire-and-forget with the default no-op callbacks, and the signing
        // error is passed on without waiting for it.
        updateParticipateStatus(bean, false)
        errorCallbackParticipate.invoke(it)
    }

    /**
     * 处理加入奖池逻辑
     */
    fun joinJackpot(context: Context, bean: JackpotUrlBean, webView: SelnenorWebView?) {
        // Any other context makes the call return silently, and the page gets no callback.
        if (context !is SelnenorActivity) {
            return
        }
        // A missing token address goes on as an empty string, while a missing chain or gameId ends
        // the call silently.
        val tokenAddress = bean.tokenAddress ?: ""
        val chain = bean.chain ?: return
        val gameId = bean.gameId ?: return
        // Called before the flow starts; the same context is still used later as the signing
        // activity and for hiding the keyboard.
        ActivityUtils.closeActivity(context)
        startJoin(context, tokenAddress, chain, gameId, { userOpHash ->
            onJoinSuccess(context, gameId, webView, userOpHash)
        }, { exception ->
            onParticipateFailure(context, gameId, webView, exception)
        })
    }

    /**
     * 参与成功
     */
    private fun onJoinSuccess(context: Context, gameId: Long, webView: SelnenorWebView?, userOpHash: String) {
        // Success and failure both hide the keyboard before telling the page.
        ActivityUtils.hideKeyboard(context)
        notifyJoinSucceeded(gameId, userOpHash, webView)
    }

    /**
     * 参与失败
     */
    private fun onParticipateFailure(context: Context, gameId: Long, webView: SelnenorWebView?, exception: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        notifyJoinFailed(gameId, exception.errorCode, exception.errorMsg, webView)
    }

    /**
     * 更新参与状态
     */
    private fun updateParticipateStatus(bean: JackPotRecordBean, isSuccess: Boolean, successCallback: () -> Unit = { }, errorCallback: (SelnenorException) -> Unit = { }) {
        // The participationId from the record created in postParticipate ties this update to that
        // participation.
        val participationId = bean.participationId
        val params: MutableMap<String, Any?> = HashMap(2)
        params["participationId"] = participationId
        // Only two statuses are sent: PROCESSING after a successful signing and FAILED after a
        // signing error.
        params["status"] = if (isSuccess) "PROCESSING" else "FAILED"
        logStatusUp(params)
        ApiRequest
            .get("pulse-social/v1/jackpot/update/participate/status")
            .params(params)
            .responseType(JackPotStatusBean::class.java)
            .onSuccess { statusBean -> deliverStatusSignature(successCallback, statusBean) }
            .onError { exception -> deliverStatusError(errorCallback, exception) }
            .build()
            .execute()
    }

    /**
     * Logs the status response and then runs the success callback; the bean's content is not
     * passed on.
     */
    private fun deliverStatusSignature(callback: () -> Unit, statusBean: JackPotStatusBean) {
        logStatusUpResult(statusBean)
        callback.invoke()
    }

    /**
     * Logs the failure before passing the exception to the caller.
     */
    private fun deliverStatusError(callback: (SelnenorException) -> Unit, exception: SelnenorException) {
        logStatusUpError(exception)
        callback.invoke(exception)
    }

    /**
     * 通知加入失败
     */
    private fun notifyJoinFailed(gameId: Long, code: Int, msg: String, webView: SelnenorWebView?) {
        // Without a web view nothing is reported, and the result of the flow is dropped.
        if (webView == null) return
        val map = mapOf(
            "gameId" to gameId,
            "success" to false,
            "code" to code,
            "msg" to msg
        )
        // The JSON text is quoted with JSONObject.quote, so the page function gets a string rather
        // than an object; gameId 5 with code -3013 gives
        // joinJackpotCallback("{\"gameId\":5,\"success\":false,...}"), which the page has to
        // parse.
        val jsonStr = JSONObject(map)
        webView.runScript("joinJackpotCallback(${JSONObject.quote(jsonStr.toString())})")
    }

    /**
     * 通知加入成功
     */
    private fun notifyJoinSucceeded(gameId: Long, opHash: String?, webView: SelnenorWebView?) {
        if (webView == null) return
        val map = mapOf(
            "gameId" to gameId,
            "userOpHash" to (opHash ?: ""),
            "success" to true
        )
        val jsonStr = JSONObject(map)
        webView.runScript("joinJackpotCallback(${JSONObject.quote(jsonStr.toString())})")
    }

    /**
     * 提交参与记录
     */
    private fun postParticipate(
        gameId: Long,
        userOpHash: String,
        callback: (JackPotRecordBean) -> Unit,
        errorCallback: (SelnenorException) -> Unit
    ) {
        val params: MutableMap<String, Any> = HashMap(2)
        params["userOpHash"] = userOpHash
        // Unlike the deduction request, gameId goes here as a number, not as a string.
        params["gameId"] = gameId
        logRecorder(params)
        ApiRequest
            .get("pulse-social/v1/jackpot/participate")
            .params(params)
            .responseType(JackPotRecordBean::class.java)
            .onSuccess { recordBean -> deliverRecord(callback, recordBean) }
            .onError { exception -> deliverRecordError(errorCallback, exception) }
            .build()
            .execute()
    }

    /**
     * Logs the record and then starts the signing stage through the callback.
     */
    private fun deliverRecord(callback: (JackPotRecordBean) -> Unit, recordBean: JackPotRecordBean) {
        logRecorderResult(recordBean)
        callback.invoke(recordBean)
    }

    /**
     * Logs the failure; the chain stops here because the signing stage never runs.
     */
    private fun deliverRecordError(callback: (SelnenorException) -> Unit, exception: SelnenorException) {
        logRecorderError(exception)
        callback.invoke(exception)
    }

    /**
     * 获取免费 Gas 签名
     */
    private fun fetchFreeGasSignature(
        callData: String,
        nextNonce: Long,
        gameId: Long,
        callback: (JackPotSignatureBean) -> Unit,
        errorCallback: (SelnenorException) -> Unit
    ) {
        val params: MutableMap<String, Any> = HashMap(4)
        params["callData"] = callData
        // Sends the nonce as unsigned decimal text, undoing the signed conversion made in
        // requestFreeGas.
        params["nonce"] = java.lang.Long.toUnsignedString(nextNonce)
        params["gameId"] = gameId
        logValreRia(params)
        ApiRequest
            .get("pulse-social/v1/jackpot/freeGasSignature")
            .params(params)
            .responseType(JackPotSignatureBean::class.java)
            .onSuccess { signatureBean -> deliverSignature(callback, signatureBean) }
            .onError { exception -> deliverSignatureError(errorCallback, exception) }
            .build()
            .execute()
    }

    /**
     * Logs the signature response and then starts building the sponsored operation.
     */
    private fun deliverSignature(callback: (JackPotSignatureBean) -> Unit, signatureBean: JackPotSignatureBean) {
        logValreRiaResult(signatureBean)
        callback.invoke(signatureBean)
    }

    /**
     * Logs the failure before passing the exception to the caller.
     */
    private fun deliverSignatureError(callback: (SelnenorException) -> Unit, exception: SelnenorException) {
        logValreRiaError(exception)
        callback.invoke(exception)
    }

    /**
     * 获取扣费签名
     */
    private fun fetchDeductionSignature(
        gameId: Long,
        authBean: EncryptResultBean,
        callback: (JackPotVoucherBean) -> Unit,
        errorCallback: (SelnenorException) -> Unit
    ) {
        // gameId is sent as a string, so the posted body matches the map signed in
        // requestDeductionSignature.
        val params = mapOf("gameId" to gameId.toString())
        logVoucher(params)
        ApiRequest
            .post("pulse-social/v1/jackpot/pulseDeductionSignature")
            .body(params)
            .headers(SignatureHeaders.toHeaders(authBean))
            .responseType(JackPotVoucherBean::class.java)
            .onSuccess { voucherBean -> deliverVoucher(callback, voucherBean) }
            .onError { exception -> deliverVoucherError(errorCallback, exception) }
            .build()
            .execute()
    }

    /**
     * Logs the voucher and then starts the pool-voucher claim.
     */
    private fun deliverVoucher(callback: (JackPotVoucherBean) -> Unit, voucherBean: JackPotVoucherBean) {
        logVoucherResult(voucherBean)
        callback.invoke(voucherBean)
    }

    /**
     * Logs the failure before passing the exception to the caller; the join chain ends here.
     */
    private fun deliverVoucherError(callback: (SelnenorException) -> Unit, exception: SelnenorException) {
        logVoucherError(exception)
        callback.invoke(exception)
    }
}

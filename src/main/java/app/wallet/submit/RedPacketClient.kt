/*
 * Builds, signs and submits red-packet smart-wallet operations by chaining asynchronous
 * WalletManager2 calls through callbacks. Each public entry first resolves the chain's red-packet
 * contract address and reports a SelnenorException at once if that yields null. The plain variants
 * then obtain WalletOpParams from prepareOpParams, while the WithParams variants use params
 * supplied by the caller. Companion helpers form the continuation chain: each logs a step through
 * RedPacketEvents or RedPacketBridge, starts the next WalletManager2 stage, and wraps the outcome
 * before handing it to the caller's callbacks. The create and voucher-claim flows return an
 * unsigned ExportUserOperation plus its hash, which the caller later passes to
 * submitSignedOperation or signWithActivity. The sendRedPacket and claimRedPacket flows instead
 * end with a call-data string and a nonce from syncOwners; the methods here keep no fields of
 * their own, so all state travels in the closures.
 */
package app.wallet.submit

import androidx.appcompat.app.AppCompatActivity
import sdk.bridge.RedPacketBridge
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.redpacket.event.RedPacketEvents
import java.math.BigDecimal
import kit.params.WalletOpParams
import app.redpacket.RedPacketNavigator
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.ExportUserOperation

/**
 * 红包钱包操作门面。
 */
class RedPacketClient: WalletTxBase() {

    /**
     * Creates a token packet in three hops: contract address lookup, then prepareOpParams, then
     * estimateGasAndSend. On success the caller receives the fee, the unsigned operation, its hash
     * and the params, which feed submitSignedOperation. Every failure along this chain reaches the
     * caller through onGasFailed.
     */
    fun sendTokenPacket(
        chainName: String,
        packetId: String,
        token: String,
        totalAmount: String,
        count: Int,
        blessing: String?,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Wraps onFail so that an address miss, a prepareOpParams failure and a
        // submitSendRedPacket failure all log a failed create callback before the caller sees the
        // error.
        val onError: (SelnenorException) -> Unit = { onGasFailed(packetId, onFail, it) }
        // The elvis branch returns the Unit result of onError. The method therefore stops before
        // any wallet call, and no later callback can fire for this request.
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3008,
                "contract address is null"
            )
        )
        // The op params from the base class are threaded unchanged into estimateGasAndSend, and
        // the caller's onSuccess rides along inside the closure until the gas estimate returns.
        prepareOpParams(chainName, onSuccess = { op ->
            estimateGasAndSend(
                packetId,
                token,
                totalAmount,
                count,
                contractAddress,
                blessing,
                onError,
                onSuccess,
                op
            )
        }, onFail = onError)
    }

    /**
     * Same contract as sendTokenPacket, but it uses the caller's params instead of calling
     * prepareOpParams. Its body repeats estimateGasAndSend inline with the outer params.
     */
    fun sendTokenPacketWithParams(
        params: WalletOpParams,
        chainName: String,
        packetId: String,
        token: String,
        totalAmount: String,
        count: Int,
        blessing: String?,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val onError: (SelnenorException) -> Unit = { onGasFailed(packetId, onFail, it) }
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3008,
                "contract address is null"
            )
        )
        // Logged before the submit so the prepare event is recorded even when submitSendRedPacket
        // fails right away.
        RedPacketEvents.logPrepareCreateWallet(
            params,
            packetId,
            token,
            totalAmount,
            count,
            contractAddress,
            blessing,
        )
        WalletManager2.submitSendRedPacket(
            params, packetId, token, totalAmount, count, contractAddress, blessing,
            onSuccess = { fee, export, hash, opParams ->
                onGasEstimateSucceeded(
                    packetId,
                    onSuccess,
                    fee,
                    export,
                    hash,
                    opParams
                )
            },
            onFail = onError,
        )
    }

    /**
     * Builds an unsigned voucher-claim operation. Address and submit failures use code -3009
     * through onSubmitFailed, while the create paths use -3008.
     */
    fun claimVoucherPacket(
        chainPacketId: String,
        chainName: String,
        voucher: String,
        recipient: String?,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Unlike the create path, onSubmitFailed calls onFail before logging. Any exception thrown
        // by the caller's handler therefore skips the failure log.
        val onError: (SelnenorException) -> Unit = { onSubmitFailed(onFail, chainPacketId, it) }
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3009,
                "contract address is null"
            )
        )
        prepareOpParams(chainName, onSuccess = { op ->
            submitUserOperation(
                chainPacketId,
                voucher,
                recipient,
                contractAddress,
                onError,
                onSuccess,
                op
            )
        }, onFail = onError)
    }

    /**
     * Claim variant with caller-supplied params. Success and failure go through onSignSucceeded
     * and onSignFailed, which emit the same events as their submit counterparts.
     */
    fun claimVoucherPacketWithParams(
        params: WalletOpParams,
        chainPacketId: String,
        chainName: String,
        voucher: String,
        recipient: String?,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val onError: (SelnenorException) -> Unit = { onSignFailed(onFail, chainPacketId, it) }
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3009,
                "contract address is null"
            )
        )
        RedPacketEvents.logPrepareClaimWallet(
            params,
            chainPacketId,
            voucher,
            recipient,
            contractAddress
        )
        // The success lambda hands back the outer params, because this stage returns only the user
        // operation and its hash.
        WalletManager2.submitClaimRedPacket(
            params,
            chainPacketId,
            voucher,
            recipient,
            contractAddress,
            { userOp, userOpHash ->
                onSignSucceeded(
                    chainPacketId,
                    onSuccess,
                    params,
                    userOp,
                    userOpHash
                )
            },
            onError
        )
    }

    /**
     * Builds send call data for the given ClaimMode. tokenAddress also goes to the prepareOpParams
     * overload. The caller finally receives the params, the call-data string and a nonce that may
     * be null.
     */
    fun sendRedPacket(
        chainName: String,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        count: Int,
        mode: ClaimMode,
        onSuccess: (WalletOpParams, String, ULong?) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // This wrapper only covers the address lookup, prepareOpParams and
        // WalletManager2.sendRedPacket. A later syncOwners failure reaches the raw onFail through
        // onExportFailed and is logged as a nonce callback instead.
        val onError: (SelnenorException) -> Unit = { onSendFailed(onFail, it) }
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3008,
                "contract address is null"
            )
        )
        prepareOpParams(chainName, tokenAddress, onSuccess = { op ->
            claimWithMode(
                packetId,
                tokenAddress,
                totalAmount,
                count,
                contractAddress,
                mode,
                onError,
                onFail,
                onSuccess,
                op
            )
        }, onFail = onError)
    }

    /**
     * Second step of a voucher claim. It signs the operation and hash produced by
     * claimVoucherPacket or its WithParams variant, passing the activity through to the signer.
     * Only the signature bytes reach onSuccess.
     */
    fun signWithActivity(
        activity: AppCompatActivity,
        chainPacketId: String,
        userOperation: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // The optional byte array that comes with a signing failure is recorded in the failed
        // claim callback, then the error reaches onFail.
        val failure: (SelnenorException, ByteArray?) -> Unit =
            { e, code -> notifyOpFailed(onFail, chainPacketId, e, code) }
        RedPacketEvents.logClaimWallet(opParams, chainPacketId, userOpHash)
        WalletManager2.signUserOpForAccount(
            activity,
            opParams,
            userOperation,
            userOpHash,
            { txHash, signature -> notifyOpSucceeded(chainPacketId, onSuccess, txHash, signature) },
            { e, code -> forwardFailure(failure, e, code) },
        )
    }

    /**
     * Second step of packet creation. It takes the operation, hash and params from sendTokenPacket
     * and signs through signWithPasskey; failure is passed straight in with no forwarding wrapper.
     */
    fun submitSignedOperation(
        activity: AppCompatActivity,
        packetId: String,
        userOpHash: ByteArray,
        userOp: ExportUserOperation,
        opParams: WalletOpParams,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val failure: (SelnenorException, ByteArray?) -> Unit =
            { e, code -> onTransferFailed(onFail, packetId, e, code) }
        RedPacketEvents.logCreateWallet(packetId, opParams, userOpHash)
        WalletManager2.signWithPasskey(
            activity, opParams, userOpHash, userOp,
            { txHash, signature -> onTransferSucceeded(packetId, onSuccess, txHash, signature) },
            failure,
        )
    }

    /**
     * Builds claim call data from a voucher. Address, prepareOpParams and
     * WalletManager2.claimRedPacket failures are logged as a failed call-data callback; syncOwners
     * failures follow onPrepareFailed instead.
     */
    fun claimRedPacket(
        chainName: String,
        packetId: String,
        voucher: String,
        onSuccess: (WalletOpParams, String, ULong?) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val onError: (SelnenorException) -> Unit =
            { e -> RedPacketBridge.logRedPacketClaimCallDataCallback(false, e); onFail(e) }
        val contractAddress = getContractAddress(chainName) ?: return onError(
            SelnenorException.create(
                -3008,
                "contract address is null"
            )
        )
        prepareOpParams(chainName, onSuccess = { op ->
            sendPacketWithParams(
                packetId,
                voucher,
                contractAddress,
                onError,
                onFail,
                onSuccess,
                op
            )
        }, onFail = onError)
    }

    /**
     * If chainName is null, or the config lookup yields null, a null address field is passed to
     * decryptWithPrivateKey. Callers treat a null result as their -3008 or -3009 failure.
     */
    fun getContractAddress(chainName: String?): String? {
        val config = chainName?.let { PulseWalletManager.getChainConfigByName(it) }
        return RedPacketNavigator.decryptWithPrivateKey(config?.redPacketContractAddress)
    }

    companion object {
        /**
         * Logs the input params, then asks WalletManager2 for claim call data. A returned string
         * continues into prepareOperation; a failure goes to onError.
         */
        private fun sendPacketWithParams(
            packetId: String,
            voucher: String,
            contractAddress: String,
            onError: (SelnenorException) -> Unit,
            onFail: (SelnenorException) -> Unit,
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            op: WalletOpParams,
        ) {
            RedPacketBridge.logRedPacketClaimCallData(op)
            WalletManager2.claimRedPacket(
                op,
                packetId,
                voucher,
                contractAddress,
                { userOp -> prepareOperation(op, onFail, onSuccess, userOp) },
                onError
            )
        }

        /**
         * Records the call data as a successful callback, then calls syncOwners to get the next
         * nonce. The operation is only reported after that second hop completes.
         */
        private fun prepareOperation(
            op: WalletOpParams,
            onFail: (SelnenorException) -> Unit,
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            userOp: String,
        ) {
            RedPacketBridge.logRedPacketClaimCallDataCallback(true, data = userOp)
            WalletManager2.syncOwners(
                op,
                { nextNonce -> onPrepareSucceeded(onSuccess, op, userOp, nextNonce) },
                { e -> onPrepareFailed(onFail, e) })
        }

        /**
         * Reports nonce failures with the claim-specific bridge event, kept separate from
         * call-data failures.
         */
        private fun onPrepareFailed(onFail: (SelnenorException) -> Unit, e: SelnenorException) {
            RedPacketBridge.logRedPacketClaimNextNonceCallback(false, e)
            onFail(e)
        }

        /**
         * The nonce is passed on as given, null included. Example: a null nextNonce is logged and
         * reaches onSuccess as null.
         */
        private fun onPrepareSucceeded(
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            op: WalletOpParams,
            userOp: String,
            nextNonce: ULong?
        ) {
            RedPacketBridge.logRedPacketClaimNextNonceCallback(true, nonce = nextNonce)
            onSuccess(op, userOp, nextNonce)
        }

        /**
         * Shared failure wrapper for the early sendRedPacket stages; it logs on the bridge before
         * notifying the caller.
         */
        private fun onSendFailed(onFail: (SelnenorException) -> Unit, e: SelnenorException) {
            RedPacketBridge.logRedPacketCallDataCallback(false, e)
            onFail(e)
        }

        /**
         * Send-side twin of sendPacketWithParams. It logs the params, requests call data for the
         * chosen claim mode, and continues into prepareClaim.
         */
        private fun claimWithMode(
            packetId: String,
            tokenAddress: String,
            totalAmount: String,
            count: Int,
            contractAddress: String,
            claimMode: ClaimMode,
            onError: (SelnenorException) -> Unit,
            onFail: (SelnenorException) -> Unit,
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            op: WalletOpParams,
        ) {
            RedPacketBridge.logRedPacketCallData(op)
            WalletManager2.sendRedPacket(
                op,
                packetId,
                tokenAddress,
                totalAmount,
                count,
                contractAddress,
                claimMode,
                { userOp -> prepareClaim(op, onFail, onSuccess, userOp) },
                onError
            )
        }

        /**
         * Mirrors prepareOperation but uses the non-claim bridge events, which keeps the send and
         * claim traces apart in the logs.
         */
        private fun prepareClaim(
            op: WalletOpParams,
            onFail: (SelnenorException) -> Unit,
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            userOp: String,
        ) {
            RedPacketBridge.logRedPacketCallDataCallback(true, data = userOp)
            WalletManager2.syncOwners(
                op,
                { nextNonce -> onExportSucceeded(onSuccess, op, userOp, nextNonce) },
                { e -> onExportFailed(onFail, e) })
        }

        /**
         * Send-side nonce failure. It is reached with the raw onFail, so onSendFailed's call-data
         * failure log does not run for it.
         */
        private fun onExportFailed(onFail: (SelnenorException) -> Unit, e: SelnenorException) {
            RedPacketBridge.logRedPacketNextNonceCallback(false, e)
            onFail(e)
        }

        private fun onExportSucceeded(
            onSuccess: (WalletOpParams, String, ULong?) -> Unit,
            op: WalletOpParams,
            userOp: String,
            nextNonce: ULong?
        ) {
            RedPacketBridge.logRedPacketNextNonceCallback(true, nonce = nextNonce)
            onSuccess(op, userOp, nextNonce)
        }

        /**
         * Continuation of claimVoucherPacket once params exist. It logs the prepare-claim event
         * before submitting so the inputs are recorded even when submission fails.
         */
        private fun submitUserOperation(
            chainPacketId: String,
            voucher: String,
            recipient: String?,
            contractAddress: String,
            onError: (SelnenorException) -> Unit,
            onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            op: WalletOpParams,
        ) {
            RedPacketEvents.logPrepareClaimWallet(
                op,
                chainPacketId,
                voucher,
                recipient,
                contractAddress
            )
            WalletManager2.submitClaimRedPacket(
                op,
                chainPacketId,
                voucher,
                recipient,
                contractAddress,
                { userOp, userOpHash ->
                    onSubmitSucceeded(
                        chainPacketId,
                        onSuccess,
                        op,
                        userOp,
                        userOpHash
                    )
                },
                onError
            )
        }

        /**
         * Logs success with the hash, then delivers the result in the order operation, hash,
         * params.
         */
        private fun onSubmitSucceeded(
            chainPacketId: String,
            onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            op: WalletOpParams,
            userOp: ExportUserOperation,
            userOpHash: ByteArray,
        ) {
            RedPacketEvents.logPrepareClaimWalletCallback(true, chainPacketId, userOpHash)
            onSuccess(userOp, userOpHash, op)
        }

        /**
         * Caller first, log second. This is the reverse of onGasFailed, and the logged hash is
         * null because no operation exists yet.
         */
        private fun onSubmitFailed(onFail: (SelnenorException) -> Unit, chainPacketId: String, e: SelnenorException) {
            onFail(e)
            RedPacketEvents.logPrepareClaimWalletCallback(false, chainPacketId, null, e)
        }

        private fun onSignSucceeded(
            chainPacketId: String,
            onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            op: WalletOpParams,
            userOp: ExportUserOperation,
            userOpHash: ByteArray,
        ) {
            RedPacketEvents.logPrepareClaimWalletCallback(true, chainPacketId, userOpHash)
            onSuccess(userOp, userOpHash, op)
        }

        private fun onSignFailed(onFail: (SelnenorException) -> Unit, chainPacketId: String, e: SelnenorException) {
            onFail(e)
            RedPacketEvents.logPrepareClaimWalletCallback(false, chainPacketId, null, e)
        }

        /**
         * Continuation of sendTokenPacket. It logs the prepare-create inputs, then submits. A
         * success reports the fee, the operation, the hash and the params that WalletManager2
         * returned.
         */
        private fun estimateGasAndSend(
            packetId: String,
            token: String,
            totalAmount: String,
            count: Int,
            contractAddress: String,
            blessing: String?,
            onError: (SelnenorException) -> Unit,
            onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            op: WalletOpParams,
        ) {
            RedPacketEvents.logPrepareCreateWallet(
                op,
                packetId,
                token,
                totalAmount,
                count,
                contractAddress,
                blessing,
            )
            WalletManager2.submitSendRedPacket(
                op, packetId, token, totalAmount, count, contractAddress, blessing,
                onSuccess = { fee, export, hash, params ->
                    onGasEstimateSucceeded(
                        packetId,
                        onSuccess,
                        fee,
                        export,
                        hash,
                        params
                    )
                },
                onFail = onError,
            )
        }

        /**
         * Logs the hash as a successful prepare-create before the caller gets the result, so the
         * log entry exists even if the caller's handler throws.
         */
        private fun onGasEstimateSucceeded(
            packetId: String,
            onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            fee: BigDecimal,
            export: ExportUserOperation,
            hash: ByteArray,
            params: WalletOpParams,
        ) {
            RedPacketEvents.logPrepareCreateWalletCallback(true, packetId, hash)
            onSuccess(fee, export, hash, params)
        }

        /**
         * Logs before notifying, unlike the claim-side failure helpers; the error is named
         * explicitly because no hash exists on failure.
         */
        private fun onGasFailed(packetId: String, onFail: (SelnenorException) -> Unit, e: SelnenorException) {
            RedPacketEvents.logPrepareCreateWalletCallback(false, packetId, error = e)
            onFail(e)
        }

        /**
         * The optional failure bytes from signWithPasskey are logged after the caller is notified.
         */
        private fun onTransferFailed(
            onFail: (SelnenorException) -> Unit,
            packetId: String,
            e: SelnenorException,
            code: ByteArray?,
        ) {
            onFail(e)
            RedPacketEvents.logCreateWalletCallback(false, packetId, code, e)
        }

        /**
         * Logs and forwards only the signature.
         */
        private fun onTransferSucceeded(
            packetId: String,
            onSuccess: (ByteArray) -> Unit,
            txHash: String,
            signature: ByteArray,
        ) {
            RedPacketEvents.logCreateWalletCallback(true, packetId, signature)
            onSuccess(signature)
        }

        private fun notifyOpFailed(
            onFail: (SelnenorException) -> Unit,
            chainPacketId: String,
            e: SelnenorException,
            bs: ByteArray?
        ) {
            onFail(e)
            RedPacketEvents.logClaimWalletCallback(false, chainPacketId, bs, e)
        }

        private fun notifyOpSucceeded(
            chainPacketId: String,
            onSuccess: (ByteArray) -> Unit,
            txHash: String,
            signature: ByteArray,
        ) {
            RedPacketEvents.logClaimWalletCallback(true, chainPacketId, signature)
            onSuccess(signature)
        }

        /**
         * Passes the exception and optional bytes through unchanged, letting signWithActivity keep
         * a single failure lambda for the signer's error callback.
         */
        private fun forwardFailure(
            onFail: (SelnenorException, ByteArray?) -> Unit,
            e: SelnenorException,
            bs: ByteArray?
        ) {
            onFail(e, bs)
        }
    }
}

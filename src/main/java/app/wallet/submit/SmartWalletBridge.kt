/*
 * Wraps four wallet flows so that each one reports its outcome to WalletBridge before passing it
 * to the caller's callback. Two entry points first have prepareOpParams build a WalletOpParams
 * from the chain, token, recipient and amount. One then binds through WalletManager2 with an
 * activity, and the other loads account info. The other two split the send into exporting an
 * unsigned user operation and later signing it: exportUserOp's success callback yields exactly the
 * userOp, hash and params that signUserOp takes. Each failure wrapper reports the exception and
 * then calls onFail once for it.
 */
package app.wallet.submit

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import kit.params.WalletOpParams
import app.wallet.popup.WalletBridge
import uniffi.SmartWallet.ExportUserOperation

class SmartWalletBridge : WalletTxBase() {
    fun transferToken(
        activity: AppCompatActivity,
        chainName: String,
        tokenAddress: String,
        recipient: String,
        amount: String,
        selectEEAWallet: String?,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Reporting happens before onFail is called, so the send error is recorded even if the
        // caller's callback throws.
        val onFailWrap: (SelnenorException) -> Unit = { exception ->
            onFailureReport(onFail, exception)
        }

        // The wrapped failure handler is given to prepareOpParams as well, so errors while
        // building params are reported in the same way as errors from the bind.
        prepareOpParams(
            chainName,
            tokenAddress,
            recipient,
            amount,
            { params ->
                sendTokenWithActivity(activity, selectEEAWallet, onFailWrap, onSuccess, params)
            },
            onFailWrap
        )
    }

    /**
     * Nothing is sent here. The built params drive a gas query and an account-info load, and the
     * Double from that load goes to onSuccess.
     */
    fun transferTokenWithoutUi(
        chainName: String,
        tokenAddress: String,
        recipient: String,
        amount: String,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Failures here are reported as gas-query errors, not send errors.
        val onFailWrap: (SelnenorException) -> Unit = { exception ->
            onTransferFailure(onFail, exception)
        }

        prepareOpParams(
            chainName,
            tokenAddress,
            recipient,
            amount,
            { params ->
                fetchBalance(onFailWrap, onSuccess, params)
            },
            onFailWrap
        )
    }

    fun exportUserOp(
        params: WalletOpParams,
        selectEEAWallet: String?,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val onFailWrap: (SelnenorException) -> Unit = { exception ->
            onUnsignedFailure(onFail, exception)
        }

        // The prepare notice goes out before prepareTransfer starts, so it comes before either
        // buildResponse call made from the callbacks.
        WalletBridge.sendPrepareSend(params, selectEEAWallet)
        // An empty selection is passed on as no selection
        WalletManager2.prepareTransfer(params, selectEEAWallet?.ifEmpty { null }, { userOp, userOpHash, opParams ->
            notifyUserOpSuccess(onSuccess, userOp, userOpHash, opParams)
        }, onFailWrap)
    }

    fun signUserOp(
        activity: AppCompatActivity,
        params: WalletOpParams,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val onFailWrap: (SelnenorException) -> Unit = { exception ->
            onFailureLog(onFail, exception)
        }
        // The caller supplies an already exported userOp and its hash, so no params are built and
        // no wallet is selected here. The transaction notice is sent before sendUserOp.
        WalletBridge.sendSmartWalletTransaction(params)
        WalletManager2.sendUserOp(activity, params, userOp, userOpHash, { result, hash ->
            onHashSignedRelay(onSuccess, result, hash)
        }, onFailWrap)
    }

    /**
     * These helpers hold no state. Each one forwards a single outcome to WalletBridge and then to
     * the caller's callback.
     */
    companion object {
        private fun sendTokenWithActivity(
            activity: AppCompatActivity,
            selectEEAWallet: String?,
            onFailWrap: (SelnenorException) -> Unit,
            onSuccess: (String, ByteArray) -> Unit,
            params: WalletOpParams
        ) {
            WalletBridge.sendSmartWalletTransaction(params)
            // An empty selectEEAWallet becomes null here too: "" is passed as null, while any
            // other string is passed as it is.
            WalletManager2.bindSocialAccount(
                activity,
                params,
                selectEEAWallet?.ifEmpty { null },
                { result, userOpHash -> onHashSigned(onSuccess, result, userOpHash) },
                onFailWrap
            )
        }

        private fun fetchBalance(
            onFailWrap: (SelnenorException) -> Unit,
            onSuccess: (Double) -> Unit,
            params: WalletOpParams
        ) {
            // The gas query notice comes before loadAccountInfo. That call's outcome is later
            // reported through reportQueryGasResult or reportQueryGasError.
            WalletBridge.queryGas(params)
            WalletManager2.loadAccountInfo(
                params,
                { notifyBalance(onSuccess, it) },
                onFailWrap
            )
        }

        private fun onTransferFailure(
            onFail: (SelnenorException) -> Unit,
            exception: SelnenorException
        ) {
            WalletBridge.reportQueryGasError(exception)
            onFail(exception)
        }

        private fun onFailureReport(
            onFail: (SelnenorException) -> Unit,
            exception: SelnenorException
        ) {
            WalletBridge.reportSendError(exception)
            onFail(exception)
        }

        /**
         * A failed export step is reported as a response carrying false and the exception. It
         * pairs with the true-and-hash response sent by notifyUserOpSuccess.
         */
        private fun onUnsignedFailure(
            onFail: (SelnenorException) -> Unit,
            exception: SelnenorException
        ) {
            WalletBridge.buildResponse(false, exception)
            onFail(exception)
        }

        /**
         * This reports through reportSendError, just as onFailureReport does, so signing failures
         * and transferToken failures are reported alike.
         */
        private fun onFailureLog(
            onFail: (SelnenorException) -> Unit,
            exception: SelnenorException
        ) {
            WalletBridge.reportSendError(exception)
            onFail(exception)
        }

        private fun notifyUserOpSuccess(
            onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
            userOp: ExportUserOperation,
            userOpHash: ByteArray,
            opParams: WalletOpParams
        ) {
            // Only the hash goes into the response. The userOp and opParams reach only the caller.
            WalletBridge.buildResponse(true, data = userOpHash)
            onSuccess(userOp, userOpHash, opParams)
        }

        private fun onHashSignedRelay(
            onSuccess: (String, ByteArray) -> Unit,
            result: String,
            userOpHash: ByteArray
        ) {
            // The result string and hash are reported and then passed to onSuccess unchanged, the
            // same as in onHashSigned.
            WalletBridge.reportSendResult(result, userOpHash)
            onSuccess(result, userOpHash)
        }

        private fun onHashSigned(
            onSuccess: (String, ByteArray) -> Unit,
            result: String,
            userOpHash: ByteArray
        ) {
            WalletBridge.reportSendResult(result, userOpHash)
            onSuccess(result, userOpHash)
        }

        /**
         * The value is reported before onSuccess runs. For example, a loaded 0.5 is reported and
         * then delivered as 0.5.
         */
        private fun notifyBalance(onSuccess: (Double) -> Unit, value: Double) {
            WalletBridge.reportQueryGasResult(value)
            onSuccess(value)
        }
    }
}

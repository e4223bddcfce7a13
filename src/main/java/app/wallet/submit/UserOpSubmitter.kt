/*
 * Runs three separate user-operation flows on WalletManager2, each a chain of callbacks that logs
 * every stage before calling the caller back. claimPoolVoucher builds WalletOpParams through
 * WalletTxBase, claims the voucher to get a tx string, then fetches a ULong nonce through
 * syncOwners. submitSponsoredOp returns an ExportUserOperation, its hash and the params. Those are
 * the same types signUserOp takes as params, userOp and userOpHash, and signUserOp returns a
 * signature string and a byte array. Failures at any stage go to onFail after the matching log
 * call.
 */
package app.wallet.submit

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import sdk.bridge.*
import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation

class UserOpSubmitter : WalletTxBase() {

    fun claimPoolVoucher(
        chainName: String,
        tokenAddress: String,
        poolId: String,
        voucher: String,
        contractAddress: String,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // One failure handler serves both the parameter preparation and the voucher claim, so both
        // failures are logged as call-data failures.
        val fail: (SelnenorException) -> Unit = { err -> failVoucherRedeem(onFail, err) }
        // Recipient and amount stay empty; the voucher, pool and contract travel to redeemVoucher
        // as separate arguments rather than inside WalletOpParams.
        prepareOpParams(
            chainName = chainName,
            tokenAddress = tokenAddress,
            recipient = "",
            amount = "",
            onSuccess = { params ->
                redeemVoucher(
                    contractAddress = contractAddress,
                    poolId = poolId,
                    voucher = voucher,
                    fail = fail,
                    onFail = onFail,
                    onSuccess = onSuccess,
                    params = params
                )
            },
            onFail = fail
        )
    }

    /**
     * The hash is logged before signing starts, and the activity is handed to signUserOperation
     * along with the operation and its hash.
     */
    fun signUserOp(
        activity: AppCompatActivity,
        params: WalletOpParams,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logUserOpHash(userOpHash)
        WalletManager2.signUserOperation(
            activity,
            params,
            userOp,
            userOpHash,
            { sign, piw -> notifySignature(onSuccess, sign, piw) },
            { err -> failAuth(onFail, err) }
        )
    }

    /**
     * The two signatures are logged with the pool and contract before the call, and the success
     * result carries params back so the caller can pass all three to signUserOp.
     */
    fun submitSponsoredOp(
        params: WalletOpParams,
        poolId: String,
        pulseDeductionSignature: String,
        freeGasSignature: String,
        contractAddress: String,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logPrepare(poolId, contractAddress, pulseDeductionSignature, freeGasSignature)
        WalletManager2.submitClaimPoolVoucher(
            params,
            poolId,
            pulseDeductionSignature,
            freeGasSignature,
            contractAddress,
            { userOp, hash -> notifyUserOpSuccess(onSuccess, params, userOp, hash) },
            { err -> failSigning(onFail, err) }
        )
    }

    /**
     * Despite its name, this handles failures from submitClaimPoolVoucher and logs them as a
     * failed prepare callback.
     */
    private fun failSigning(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        logPrepareCallback(false, err)
        onFail(err)
    }

    private fun notifySignature(
        onSuccess: (String, ByteArray) -> Unit,
        sign: String,
        piw: ByteArray
    ) {
        logSdkCallback(sign, piw)
        onSuccess(sign, piw)
    }

    private fun failAuth(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        logSdkError(err)
        onFail(err)
    }

    /**
     * Reorders the result so the caller receives userOp and hash first, then params.
     */
    private fun notifyUserOpSuccess(
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        params: WalletOpParams,
        userOp: ExportUserOperation,
        hash: ByteArray
    ) {
        logPrepareCallback(true)
        onSuccess(userOp, hash, params)
    }

    /**
     * The nonce is logged as a successful next-nonce callback before the caller's onSuccess.
     */
    private fun succeedUserOp(
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        params: WalletOpParams,
        tx: String,
        nonce: ULong
    ) {
        logNextNonceCallback(true, null, nonce)
        onSuccess(params, tx, nonce)
    }

    private fun failUserOp(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        logNextNonceCallback(false, err)
        onFail(err)
    }

    /**
     * Runs after a successful voucher claim: the tx string is logged as call-data success, then
     * syncOwners supplies the nonce that completes the flow.
     */
    private fun submitUserOp(
        params: WalletOpParams,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        tx: String
    ) {
        logCallDataCallback(true, null, tx)
        WalletManager2.syncOwners(
            params,
            { nonce -> succeedUserOp(onSuccess, params, tx, nonce) },
            { err -> failUserOp(onFail, err) })
    }

    private fun failVoucherRedeem(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        logCallDataCallback(false, err)
        onFail(err)
    }

    /**
     * fail and onFail differ on purpose: fail logs a claim failure as call data, while onFail goes
     * to the nonce stage, where failUserOp logs it as a next-nonce failure.
     */
    private fun redeemVoucher(
        contractAddress: String,
        poolId: String,
        voucher: String,
        fail: (SelnenorException) -> Unit,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        params: WalletOpParams
    ) {
        logCallParams(params)
        WalletManager2.claimPoolVoucher(
            params,
            contractAddress,
            poolId,
            voucher,
            { tx -> submitUserOp(params, onFail, onSuccess, tx) },
            fail
        )
    }
}

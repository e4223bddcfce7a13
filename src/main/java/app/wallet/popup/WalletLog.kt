/*
 * Writes logcat lines for each smart wallet operation: an info line when it starts, then either an
 * info line with its outcome or an error line through failure. Values are printed through string
 * templates, so WalletOpParams appears through its toString and a null value appears as the text
 * null.
 */
package app.wallet.popup

import android.util.Log
import app.codec.Hex
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams

/**
 * Log lines for the smart wallet operations: start with its parameters, success with its result,
 * failure with the error.
 */
object WalletLog {

    /**
     * Every line shares this tag, so filtering logcat on it shows the whole trail of wallet
     * operations.
     */
    private const val TAG = "PulseWallet"

    fun logRegenerateStart(challenge: String, code: String, params: WalletOpParams) {
        Log.i(TAG, "regenerate start: challenge=$challenge, code=$code, params=$params")
    }

    /** Success when error is null. */
    fun logRegenerate(params: WalletOpParams? = null, error: SelnenorException? = null) {
        // Callers reporting a failure pass only error by name; a success call may pass nothing and
        // then logs params=null.
        if (error == null) {
            Log.i(TAG, "regenerate success: params=$params")
        } else {
            failure("regenerate", error)
        }
    }

    fun logContractCallStart(
        params: WalletOpParams,
        fromTokenAddress: String,
        fromAmount: String,
        approvalAddress: String,
        callData: String,
        value: String,
        contractAddress: String,
        extraData: String?,
    ) {
        Log.i(
            TAG, "contract call start: params=$params, fromToken=$fromTokenAddress, fromAmount=$fromAmount, " +
                "approval=$approvalAddress, callData=$callData, value=$value, contract=$contractAddress, extra=$extraData"
        )
    }

    fun logContractCallSuccess(result: String, opHash: ByteArray) = success("contract call", result, opHash)

    fun logContractCallFailure(error: SelnenorException) = failure("contract call", error)

    fun logNftTransferStart(params: WalletOpParams) {
        Log.i(TAG, "nft transfer start: params=$params")
    }

    fun logNftTransferSuccess(result: String, opHash: ByteArray) = success("nft transfer", result, opHash)

    fun logNftTransferFailure(error: SelnenorException) = failure("nft transfer", error)

    fun logNftInfoStart(params: WalletOpParams) {
        Log.i(TAG, "nft info start: params=$params")
    }

    fun logNftInfoSuccess(price: Double) {
        Log.i(TAG, "nft info success: price=$price")
    }

    fun logNftInfoFailure(error: SelnenorException) = failure("nft info", error)

    fun logPasskeyBindStart(credential: String, params: WalletOpParams) {
        Log.i(TAG, "passkey bind start: credential=$credential, params=$params")
    }

    /** Success when error is null. */
    fun logPasskeyBind(params: WalletOpParams? = null, signature: String? = null, error: SelnenorException? = null) {
        // The signature is logged as passed, so a success call without one shows signature=null.
        if (error == null) {
            Log.i(TAG, "passkey bind success: params=$params, signature=$signature")
        } else {
            failure("passkey bind", error)
        }
    }

    /**
     * The operation hash is printed as hex with a 0x prefix, the same form WalletCodec.encode
     * produces.
     */
    private fun success(operation: String, result: String, opHash: ByteArray) {
        Log.i(TAG, "$operation success: result=$result, opHash=0x${Hex.encode(opHash)}")
    }

    /**
     * Passing the exception as the last Log.e argument puts its stack trace in logcat after the
     * code and message.
     */
    private fun failure(operation: String, error: SelnenorException) {
        Log.e(TAG, "$operation failed: code=${error.errorCode}, msg=${error.errorMsg}", error)
    }
}

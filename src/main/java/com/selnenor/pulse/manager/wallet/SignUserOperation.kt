/*
 * Signs a prepared user operation with a passkey. It builds the wallet for the operation, then
 * hands the activity, hash, operation and callbacks to userOpPasskeyCoroutine on the main
 * dispatcher. Failures go to passkeyFailureCoroutine along with the operation's hash.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ExportUserOperation

class SignUserOperation(private val opParams: WalletOpParams, private val activity: AppCompatActivity,
						private val userOpHash: ByteArray, private val userOp: ExportUserOperation,
						private val onSuccess: (hash: String, tag: Any?) -> Unit,
						private val onFail: (error: SelnenorException, userOpHash: ByteArray) -> Unit) {

	/**
	 * The try expression is the function's result. Its catch also covers exceptions thrown by
	 * userOpPasskeyCoroutine, because that call sits inside the try.
	 */
	suspend fun run() = try {
		val wallet = WalletManager2.createWalletFromOp(opParams)
		withContext(Dispatchers.Main) {
			userOpPasskeyCoroutine(activity, userOpHash, opParams, wallet, userOp, onSuccess, onFail)
		}
	} catch (e: Exception) {
		withContext(Dispatchers.Main) {
			// Receives the raw exception and the original userOpHash, both unwrapped.
			passkeyFailureCoroutine(onFail, e, userOpHash)
		}
	}
}

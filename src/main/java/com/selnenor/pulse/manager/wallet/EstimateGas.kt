/*
 * Estimates the fee of a wallet operation and hands the result to the success callback as a
 * Double. Any error goes to the failure callback instead, and both callbacks run on the main
 * dispatcher.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import numeric.NumberUtils

class EstimateGas(private val opParams: WalletOpParams, private val onSuccess: (ethPrice: Double) -> Unit,
				  private val onFail: (SelnenorException) -> Unit)
{
	suspend fun run() {
		try {
			// Passes null as the second argument, and only the second component of the result, the
			// user operation, is used below.
			val transfer = WalletManager2.prepareTransferOperation(opParams, null)

			val userOp = transfer.component2()

			val currentUnit = userOp.gas()
			val maxFeePerGas = currentUnit.maxFeePerGas
			val totalGasLimit = currentUnit.totalGasLimit

			withContext(Dispatchers.Main) {
				// The fee comes from maxFeePerGas and totalGasLimit through
				// NumberUtils.calculateFee and is converted to Double.
				onSuccess(NumberUtils.calculateFee(maxFeePerGas, totalGasLimit).toDouble())
			}
		} catch (e: Exception) {
			withContext(Dispatchers.Main) {
				// Failures during preparation or fee calculation are wrapped with code -3002.
				onFail(WalletManager2.createException(e, -3002))
			}
		}
	}
}

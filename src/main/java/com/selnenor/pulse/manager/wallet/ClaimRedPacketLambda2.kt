/*
 * Prepares a user operation that creates a red packet and computes its maximum gas cost. It builds
 * a wallet from the op params, wraps a RedPacketsFunction.Create call, and asks the wallet to
 * prepare the operation. It then hands the fee, the operation, its hash and the original params to
 * notifyGasFeeSuccess on the main dispatcher. Any exception along the way goes to
 * reportGasFeeFailure, also on the main thread.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import numeric.NumberUtils
import kit.params.WalletOpParams
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.RedPacketsFunction

suspend fun ClaimRedPacketLambda2(
    paramString1: String,
    paramWalletOpParams: WalletOpParams,
    paramString2: String,
    paramString3: String,
    paramInt: Int,
    paramClaimMode: ClaimMode,
    paramString4: String,
    paramString5: String?,
    onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
    onFail: (SelnenorException) -> Unit,
) {
    // An empty paramString1 is replaced with this fixed address before it goes into Create. Any
    // other value passes through unchanged.
    val paramString1 = if (paramString1.isEmpty()) "0xEeeeeEeeeEeEeeEeEeEeeEEEeeeeEeeeeeeeEEeE" else paramString1
    try {
        val smartWallet = WalletManager2.createWalletFromOp(paramWalletOpParams)
        // toUInt() reinterprets the bits, so a negative paramInt such as -1 becomes 4294967295
        // instead of failing.
        val contractCall = ContractCall.RedPackets(
            RedPacketsFunction.Create(
                WalletManager2.parseId(paramString2),
                paramString1,
                paramString3,
                paramInt.toUInt(),
                paramClaimMode
            )
        )

        // This local paramClaimMode shadows the parameter and holds the prepared user operation,
        // not a claim mode.
        val paramClaimMode = smartWallet.prepareContractCallUserOperation(
            paramWalletOpParams.chainName,
            paramString4,
            contractCall,
            paramString5
        )
        // The fee is maxFeePerGas times totalGasLimit, computed in BigDecimal. For example, 2 and
        // 50000 give 100000.
        val radix = NumberUtils.toBigDecimal(paramClaimMode.gas().maxFeePerGas).multiply(NumberUtils.toBigDecimal(paramClaimMode.gas().totalGasLimit))
        val opHash = paramClaimMode.opHash()
        withContext(Dispatchers.Main) {
            notifyGasFeeSuccess(onSuccess, radix, paramClaimMode, opHash, paramWalletOpParams)
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            reportGasFeeFailure(onFail, exception)
        }
    }
}

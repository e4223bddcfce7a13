/*
 * Encodes calldata for an onchain jackpot bet. A wallet built from the op params encodes a
 * BetOnchain call for the given chain and contract, with poolId and voucher each passed through
 * parseId. The result goes to the success callback on the main dispatcher.
 */
package com.selnenor.pulse.manager.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.JackpotFunction

suspend fun WalletManager2.jackpotBetCalldata(
    opParams: WalletOpParams,
    poolId: String,
    voucher: String,
    contractAddress: String,
    onSuccess: (String) -> Unit,
    onFail: (Exception) -> Unit
) = try {
    val wallet = createWalletFromOp(opParams)
    val contractCall = ContractCall.Jackpot(
        JackpotFunction.BetOnchain(
            poolId = parseId(poolId),
            offchainBetSignature = parseId(voucher)
        )
    )
    val calldata = wallet.getContractCallCalldata(
        opParams.chainName,
        contractAddress,
        contractCall
    )
    withContext(Dispatchers.Main) { onSuccess.invoke(calldata) }
} catch (e: Exception) {
    withContext(Dispatchers.Main) { onFail.invoke(e) }
}

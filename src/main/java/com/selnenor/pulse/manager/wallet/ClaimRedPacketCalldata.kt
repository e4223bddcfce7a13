package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.RedPacketsFunction

/**
 * Encodes the red packet claim as calldata for the caller to submit; nothing is sent here. Both
 * callbacks run on the main thread, and failures use -3012 like the create calldata.
 */
suspend fun WalletManager2.claimRedPacketCalldata(
    opParams: WalletOpParams,
    packetId: String,
    voucher: String,
    contractAddress: String,
    onSuccess: (String) -> Unit,
    onFail: (SelnenorException) -> Unit
) = try {
    val wallet = createWalletFromOp(opParams)
    val call = ContractCall.RedPackets(RedPacketsFunction.Claim(parseId(packetId), parseId(voucher)))
    val calldata = wallet.getContractCallCalldata(opParams.chainName, contractAddress, call)
    withContext(Dispatchers.Main) { onSuccess.invoke(calldata) }
} catch (e: Exception) {
    withContext(Dispatchers.Main) { onFail.invoke(createException(e, -3012)) }
}

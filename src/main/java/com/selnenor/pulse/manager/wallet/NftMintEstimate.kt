/*
 * Estimates the fee of an NFT mint. It prepares a contract-call user operation for the token id
 * without sending it, then takes the fee from the operation's gas figures. The result is delivered
 * as a Double on the main dispatcher, and failures are wrapped by createException.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import numeric.NumberUtils
import kit.params.WalletOpParams
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.NftFunction

suspend fun WalletManager2.nftMintEstimate(
    opParams: WalletOpParams,
    tokenId: String,
    contractAddress: String,
    onSuccess: (Double) -> Unit,
    onFail: (SelnenorException) -> Unit
) = try {
    val wallet = createWalletFromOp(opParams)
    val operation = wallet.prepareContractCallUserOperation(
        opParams.chainName,
        contractAddress,
        ContractCall.Nft(
            NftFunction.Mint(tokenId = tokenId)
        ),
        null
    )
    val gas = operation.gas()
    val maxFeePerGas = gas.maxFeePerGas
    val totalGasLimit = gas.totalGasLimit
    withContext(Dispatchers.Main) {
        // The estimate is maxFeePerGas multiplied by totalGasLimit, so 2 and 50000 give 100000,
        // before it is converted to Double.
        onSuccess.invoke(NumberUtils.multiply(maxFeePerGas, totalGasLimit).toDouble())
    }
} catch (e: Exception) {
    withContext(Dispatchers.Main) {
        onFail.invoke(createException(e, -3003))
    }
}

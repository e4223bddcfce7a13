/*
 * Prepares an NFT mint user operation and, unlike the bet and claim flows, goes straight into
 * WalletManager2.assertionPrompt instead of returning the operation. The wallet is built from
 * opParams and a Mint call is prepared with tokenId passed as the raw string, not through parseId.
 * The operation hash becomes the challenge, and the wallet is passed as signer. onSuccess and
 * onFail are handed on to assertionPrompt. Exceptions raised before or during that call go to
 * reportMintFailure.
 */
package com.selnenor.pulse.manager.wallet

import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.NftFunction
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.SmartWallet
import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException

suspend fun mintNftLambda(
    opParams: WalletOpParams,
    tokenId: String,
    contractAddress: String,
    payVoucher: String?,
    activity: AppCompatActivity,
    onFail: (SelnenorException) -> Unit,
    onSuccess: (hash: String, userOpHash: ByteArray) -> Unit,
) {
    try {
        val w: SmartWallet = WalletManager2.createWalletFromOp(opParams)
        val call = ContractCall.Nft(
            NftFunction.Mint(tokenId)
        )
        val userOp = w.prepareContractCallUserOperation(
            opParams.chainName,
            contractAddress,
            call,
            payVoucher
        )
        val userOpHash = userOp.opHash()
        // assertionPrompt runs on the main dispatcher because it is given the activity.
        withContext(Dispatchers.Main) {
            WalletManager2.assertionPrompt(
                activity = activity,
                challenge = userOpHash,
                opParams = opParams,
                onFail = onFail,
                signer = w,
                userOp = userOp,
                onSuccess = onSuccess
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportMintFailure(onFail, e)
        }
    }
}

package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams

/**
 * The smart wallet calls of PulseWalletManager, under the names it uses. Each one is a
 * WalletManager2 entry point, so work runs on the wallet thread and results arrive on Main.
 */
object SmartWalletManager {

    /** The chain's account addresses from the wallet's chain config, keyed by the chain name. */
    fun queryChainInfo(
        params: WalletOpParams,
        chainName: String,
        onSuccess: (Map<String, List<String?>>?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = onSuccess(mapOf(chainName to params.config.filter { it.chainName.equals(chainName, true) }.map { it.accountAddress }))

    /** Binds the social account again; onSuccess gets the hash of the bind operation. */
    fun regenerateWallet(
        activity: AppCompatActivity,
        params: WalletOpParams,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = WalletManager2.bindAccount(activity, params, bindAccount, onSuccess = onSuccess, onFail = onFail)

    fun sendContractCall(
        activity: AppCompatActivity,
        params: WalletOpParams,
        fromTokenAddress: String,
        fromAmount: String,
        approvalAddress: String,
        callData: String,
        value: String,
        contractAddress: String,
        extraData: String?,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = WalletManager2.swapTokens(
        activity, params, fromTokenAddress, fromAmount, approvalAddress, callData, value, contractAddress,
        extraData, onSuccess, onFail
    )

    fun transferNft(
        activity: AppCompatActivity,
        tokenId: String,
        contractAddress: String,
        toAddress: String?,
        params: WalletOpParams,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = WalletManager2.sendWithWallet(activity, tokenId, contractAddress, toAddress, params, onSuccess, onFail)

    /** The worst-case gas cost of the NFT operation. */
    fun queryNftInfo(
        tokenId: String,
        contractAddress: String,
        params: WalletOpParams,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = WalletManager2.transferNft(tokenId, contractAddress, params, onSuccess, onFail)

    fun bindPasskey(
        params: WalletOpParams,
        credential: PublicKeyCredential,
        deviceType: String,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) = WalletManager2.registerPasskey(params, credential, deviceType, bindAccount, onSuccess, onFail)
}

/*
 * Chains account binding in two steps: bindAccount receives the nonce and reports a hash, and that
 * hash is then submitted with the smart wallet. On success the caller gets the original signature,
 * not the hash. Every success or failure path calls WalletManager2.clearWallets() before it
 * invokes the caller's callback.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import uniffi.SmartWallet.SmartWallet

fun BindAccountLambda(
    bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
    bindNonce: String,
    smartWallet: SmartWallet,
    onSuccess: (String) -> Unit,
    signature: String,
    onFail: (SelnenorException) -> Unit
) {
    // The second lambda takes the hash from bindAccount into submission. The third passes
    // bindAccount's own errors on unchanged, after the wallets are cleared.
    bindAccount.invoke(
        bindNonce,
        { hash -> submitBindSignature(smartWallet, onSuccess, signature, onFail, hash) },
        { exception -> failBindError(onFail, exception) }
    )
}

fun submitBindSignature(wallet: SmartWallet, onSuccess: (String) -> Unit, signature: String, onFail: (SelnenorException) -> Unit, hash: String) {
    WalletManager2.submitWithWallet(
        wallet,
        hash,
        { onBindSuccess(onSuccess, signature) },
        { exception -> failBind(onFail, exception) }
    )
}

/**
 * The hash is used only for submission. The caller receives the signature that was passed into
 * BindAccountLambda.
 */
fun onBindSuccess(onSuccess: (String) -> Unit, signature: String) {
    WalletManager2.clearWallets()
    onSuccess.invoke(signature)
}

fun failBind(onFail: (SelnenorException) -> Unit, exception: SelnenorException) {
    WalletManager2.clearWallets()
    onFail.invoke(exception)
}

fun failBindError(onFail: (SelnenorException) -> Unit, exception: SelnenorException) {
    WalletManager2.clearWallets()
    onFail.invoke(exception)
}

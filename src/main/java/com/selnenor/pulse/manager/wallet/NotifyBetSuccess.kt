/*
 * Invokes the bet success callback with the prepared user operation and its hash, both unchanged.
 */
package com.selnenor.pulse.manager.wallet

import uniffi.SmartWallet.ExportUserOperation

/**
 * 链上下注成功回调。
 */
internal suspend fun notifyBetSuccess(
    onSuccess: (userOp: ExportUserOperation, userOpHash: ByteArray) -> Unit,
    userOp: ExportUserOperation,
    userOpHash: ByteArray,
) {
    onSuccess(userOp, userOpHash)
}

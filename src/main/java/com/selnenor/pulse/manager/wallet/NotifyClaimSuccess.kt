/*
 * Invokes the claim success callback with the prepared user operation and its hash, both
 * unchanged.
 */
package com.selnenor.pulse.manager.wallet

import uniffi.SmartWallet.ExportUserOperation

/**
 * 领取红包成功回调。
 */
internal suspend fun notifyClaimSuccess(
    onSuccess: (userOp: ExportUserOperation, userOpHash: ByteArray) -> Unit,
    userOp: ExportUserOperation,
    userOpHash: ByteArray,
) {
    onSuccess(userOp, userOpHash)
}

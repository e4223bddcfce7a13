/*
 * Forwards gas fee, user operation, hash and operation parameters to onSuccess in that order,
 * unchanged, so the callback's parameters must follow the same order.
 */
package com.selnenor.pulse.manager.wallet

import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation
import java.math.BigDecimal

/**
 * UserOp 构造成功 — 回传 Gas 费、UserOp、哈希和操作参数。
 */
internal suspend fun notifyGasFeeSuccess(
    onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
    gasFee: BigDecimal,
    userOp: ExportUserOperation,
    userOpHash: ByteArray,
    opParams: WalletOpParams,
) {
    onSuccess(gasFee, userOp, userOpHash, opParams)
}

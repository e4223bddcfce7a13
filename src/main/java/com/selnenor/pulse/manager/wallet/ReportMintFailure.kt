package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * Mint 失败回调 — 转换异常并上报。
 */
internal suspend fun reportMintFailure(
    onFail: (SelnenorException) -> Unit,
    e: Exception,
) {
    // Every mint failure reaches onFail as a SelnenorException created with code -3004.
    onFail(WalletManager2.createException(e, -3004))
}

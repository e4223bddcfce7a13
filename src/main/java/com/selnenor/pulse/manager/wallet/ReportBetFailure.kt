package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * 链上下注失败回调 — 转换异常并上报。
 */
internal suspend fun reportBetFailure(
    onFail: (SelnenorException) -> Unit,
    e: Exception,
) {
    // Every bet failure reaches onFail as a SelnenorException created with code -3013.
    onFail(WalletManager2.createException(e, -3013))
}

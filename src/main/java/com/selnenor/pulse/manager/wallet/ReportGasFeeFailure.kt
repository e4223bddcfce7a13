package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * UserOp 构造失败 — 转换异常并回报。
 */
internal suspend fun reportGasFeeFailure(
    onFail: (SelnenorException) -> Unit,
    e: Exception,
) {
    // Every failure reaches onFail as a SelnenorException created with code -3008.
    onFail(WalletManager2.createException(e, -3008))
}

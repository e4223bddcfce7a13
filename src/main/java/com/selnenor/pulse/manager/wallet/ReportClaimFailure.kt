package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * 领取红包失败回调 — 转换异常并上报。
 */
internal suspend fun reportClaimFailure(
    onFail: (SelnenorException) -> Unit,
    e: Exception,
) {
    // Every claim failure reaches onFail as a SelnenorException created with code -3009.
    onFail(WalletManager2.createException(e, -3009))
}

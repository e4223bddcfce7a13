/*
 * Wraps a replay error with code -3005 and passes it to onFail.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

internal suspend fun replayFailureCoroutine(
    onFail: (SelnenorException) -> Unit,
    e: Exception
) {
    onFail.invoke(WalletManager2.createException(e, -3005))
}

/*
 * Wraps a stored exception with code -3012 and passes it to the failure callback when run is
 * called.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

class NotifyCallDataFailed(private val onFail: (SelnenorException) -> Unit, private val e: Exception) {

	fun run() = onFail(WalletManager2.createException(e, -3012))
}

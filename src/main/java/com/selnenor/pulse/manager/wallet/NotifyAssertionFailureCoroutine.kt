/*
 * Turns an exception from a failed assertion into a wallet error with code -3001 and passes it to
 * the failure callback.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

suspend fun NotifyAssertionFailureCoroutine(onFail: (SelnenorException) -> Unit, e: Exception) {
  onFail(WalletManager2.createException(e, -3001))
}

/*
 * Wraps a deployment-check exception with code -3004 and hands it to onFail.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

suspend fun deploymentFailureCoroutine(onFail: (SelnenorException) -> Unit, e: Exception){
    onFail(WalletManager2.createException(e, -3004))
}

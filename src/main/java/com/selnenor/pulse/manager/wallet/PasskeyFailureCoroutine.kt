/*
 * Wraps the exception with code -3009 and gives onFail it plus the operation hash.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

suspend fun passkeyFailureCoroutine(
    onFail: (SelnenorException, ByteArray) -> Unit,
    e: Exception,
    userOpHash: ByteArray
){
    onFail(WalletManager2.createException(e, -3009), userOpHash)
}

/*
 * Reports a failed send: the exception wrapped with code -3009, paired with the operation hash.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

suspend fun userOpFailureCoroutine(
    onFail: (SelnenorException, ByteArray) -> Unit,
    e: Exception,
    userOpHash: ByteArray
){
    onFail(WalletManager2.createException(e, -3009), userOpHash)
}

/*
 * Forwards the send result string and the operation hash to onSuccess.
 */
package com.selnenor.pulse.manager.wallet

suspend fun userOpSuccessCoroutine(
    onSuccess: (String, ByteArray) -> Unit,
    result: String,
    userOpHash: ByteArray
){
    onSuccess(result, userOpHash)
}

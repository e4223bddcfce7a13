/*
 * Passes an assertion result and its challenge to the success callback without changing them.
 */
package com.selnenor.pulse.manager.wallet

suspend fun NotifyAssertionSuccessCoroutine(
  onSuccess: (String, ByteArray) -> Unit,
  result: String,
  challenge: ByteArray
) {
  onSuccess(result, challenge)
}

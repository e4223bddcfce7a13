/*
 * Passes a replay result and its operation hash straight to onSuccess.
 */
package com.selnenor.pulse.manager.wallet

internal suspend fun replayResultDeliveryCoroutine(
    onSuccess: (String, ByteArray) -> Unit,
    result: String,
    opHash: ByteArray
) {
    onSuccess(result, opHash)
}

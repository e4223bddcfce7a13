/*
 * Hands a stored call-data string to the success callback when run is called.
 */
package com.selnenor.pulse.manager.wallet

class NotifyCallDataReady(private val onSuccess: (callData: String) -> Unit, private val callData: String) {

	fun run() = onSuccess(callData)
}

/*
 * Private helper that forwards the data string unchanged to the success callback.
 */
package com.selnenor.pulse.manager.wallet

private fun contractCallDataSuccess(onSuccess: (String) -> Unit, data: String) {
    onSuccess.invoke(data)
}

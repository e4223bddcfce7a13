/*
 * Passes the deployment flag straight to onSuccess, unchanged.
 */
package com.selnenor.pulse.manager.wallet

suspend fun deploymentSuccessCoroutine(onSuccess: (Boolean) -> Unit, isDeployed: Boolean){
    onSuccess(isDeployed)
}

/*
 * Builds the wallet from the op params, asks it whether it is deployed on the named chain, and
 * reports the flag or any failure to the caller.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkDeploymentCoroutine(
    opParams: WalletOpParams,
    chainName: String,
    onSuccess: (Boolean) -> Unit,
    onFail: (SelnenorException) -> Unit
) {
    try {
        val keyPair = WalletManager2.createWalletFromOp(opParams)
        val isDeployed = keyPair.checkDeploymentStatus(chainName)
        // Both outcomes are delivered inside Dispatchers.Main, so the callbacks run on the main
        // thread.
        withContext(Dispatchers.Main) {
            deploymentSuccessCoroutine(onSuccess, isDeployed)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            deploymentFailureCoroutine(onFail, e)
        }
    }
}

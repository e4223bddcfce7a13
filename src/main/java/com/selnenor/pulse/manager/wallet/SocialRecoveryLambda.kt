/*
 * Asks the smart wallet to send a social recovery for the given string and reports the outcome on
 * the main dispatcher. A false return becomes an exception carrying the FundsFailed text with code
 * -3006. A thrown exception gets code -3007, so callers can tell the two cases apart by code.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.SmartWallet

suspend fun SocialRecoveryLambda(
    paramSmartWallet: SmartWallet,
    paramString: String,
    onSuccess: () -> Unit,
    onFail: (SelnenorException) -> Unit,
) {
    try {
        val sendSocialRecovery = paramSmartWallet.sendSocialRecovery(paramString)
        withContext(Dispatchers.Main) {
            if (sendSocialRecovery) {
                onSuccess.invoke()
            } else {
                val selnenorException = WalletManager2.createException(Exception(StringUtil.getFormattedString(
                    R.string.FundsFailed)), -3006)
                onFail.invoke(selnenorException)
            }
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            val selnenorException = WalletManager2.createException(exception, -3007)
            onFail.invoke(selnenorException)
        }
    }
}

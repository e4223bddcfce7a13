/*
 * Wraps a failed account binding in a SelnenorException with code -3007 and hands it to onFail.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException

fun BindAccountFailure(onFail: (SelnenorException) -> Unit, exception: Exception) {
    val selnenorException = WalletManager2.createException(exception, -3007)
    onFail.invoke(selnenorException)
}

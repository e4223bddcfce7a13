package com.selnenor.pulse.ui.login.ui

/**
 * The screen behind LoginViewModel when an email is bound to the account.
 */
interface BindEmailView {
    fun onBindSuccess()
}

package com.selnenor.pulse.ui.login.ui

import com.selnenor.pulse.manager.user.item.AuthType

/**
 * Told by the login view model once a sign-in went through: how the user signed in and whether
 * the account was just created.
 */
interface LoginResultListener {
    fun onLoginResult(authType: AuthType, isRegister: Boolean)
}

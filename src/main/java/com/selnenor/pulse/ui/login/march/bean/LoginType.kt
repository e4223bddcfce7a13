/*
 * Names the sign-in methods: passkey, email, social accounts and wallet connections.
 */
package com.selnenor.pulse.ui.login.march.bean

enum class LoginType {
    PASSKEY,
    Email,
    WalletConnect,
    Twitter,
    Telegram,
    LINE,

    Phantom,
    Google,
}

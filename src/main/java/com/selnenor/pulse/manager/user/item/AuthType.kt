package com.selnenor.pulse.manager.user.item

/** Ways to log in; [paramSource] is the name sent to the backend as `authSource`. */
enum class AuthType(val paramSource: String) {
    Email("email"),
    Password("password"),
    Google("google"),
    Twitter("twitter"),
    Telegram("telegram"),
    LINE("line"),
    WalletConnect("walletconnect"),
    Phantom("phantom"),
    SMART_WALLET("smart_wallet"),
    PASSKEY("passkey"),
}

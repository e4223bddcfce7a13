/*
 * Pairs a start and end marker for each wallet-setup stage: address and passkey checks, challenge
 * fetch, passkey, chain, wallet and account creation, and binding.
 */
package com.selnenor.pulse.ui.smart.bean

enum class WalletStep {
    CHECK_START,
    CHECK_ADDRESS_START,
    CHECK_ADDRESS_END,
    CHECK_PASSKEY_START,
    CHECK_PASSKEY_END,
    FETCH_CHALLENGE_START,
    FETCH_CHALLENGE_END,
    CREATE_PASSKEY_START,
    CREATE_PASSKEY_END,
    FETCH_CHAIN_START,
    FETCH_CHAIN_END,
    CREATE_WALLET_START,
    CREATE_WALLET_END,
    CREATE_ACCOUNT_START,
    CREATE_ACCOUNT_END,
    BIND_ACCOUNT_START,
    BIND_ACCOUNT_END,;
}

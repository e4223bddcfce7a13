package uniffi.SmartWallet

/** What a prepared user operation does. */
enum class UserOperationType {
    NATIVE_TRANSFER,
    TOKEN_TRANSFER,
    CONTRACT_CALL,
    SOCIAL_BIND;

    companion object
}

package uniffi.SmartWallet

/** An owner of the smart account: its kind and its public key bytes. */
data class Owner(
    var ownerType: OwnerType,
    var ownerBytes: kotlin.ByteArray,
) {
    companion object
}

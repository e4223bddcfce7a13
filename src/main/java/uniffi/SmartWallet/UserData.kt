package uniffi.SmartWallet

/** Who uses the wallet: user id, session token and device. */
data class UserData(
    var bid: kotlin.String,
    var authToken: kotlin.String?,
    var device: kotlin.String,
) {
    companion object
}

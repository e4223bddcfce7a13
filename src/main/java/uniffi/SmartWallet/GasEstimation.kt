package uniffi.SmartWallet

/** Gas of a user operation, both as decimal strings. */
data class GasEstimation(
    var totalGasLimit: kotlin.String,
    var maxFeePerGas: kotlin.String,
) {
    companion object
}

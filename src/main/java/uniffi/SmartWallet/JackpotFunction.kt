/*
 * A sealed set of jackpot calls. Its one case, BetOnchain, carries a pool id and an off-chain bet
 * signature as bytes.
 */
package uniffi.SmartWallet

sealed class JackpotFunction {
    data class BetOnchain(
        val poolId: kotlin.ByteArray,
        val offchainBetSignature: kotlin.ByteArray,
    ) : JackpotFunction() {
        companion object
    }

    companion object
}

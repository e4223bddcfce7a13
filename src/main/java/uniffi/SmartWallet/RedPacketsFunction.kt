/*
 * Models the two red packet calls as a sealed class: Create carries the packet setup and Claim
 * carries a packet id and signature.
 */
package uniffi.SmartWallet

sealed class RedPacketsFunction {
    data class Create(
        val packetId: kotlin.ByteArray, val token: kotlin.String, val totalAmount: kotlin.String, val totalPackets: kotlin.UInt, val mode: ClaimMode
    ) : RedPacketsFunction() {
        companion object
    }
    data class Claim(
        val packetId: kotlin.ByteArray, val signature: kotlin.ByteArray
    ) : RedPacketsFunction() {
        companion object
    }
    

    companion object
}

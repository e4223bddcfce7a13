/*
 * Models a contract call as a closed set of variants: a generic swap that carries raw call data,
 * or a wrapped jackpot, NFT, red packet or soul pass function.
 */
package uniffi.SmartWallet

sealed class ContractCall {
    /**
     * Because callData is a ByteArray, the generated equals and hashCode compare it by array
     * identity, not by contents.
     */
    data class GenericSwap(
        val fromTokenAddress: kotlin.String,
        val fromAmount: kotlin.String,
        val approvalAddress: kotlin.String,
        val callData: kotlin.ByteArray,
        val value: kotlin.String,
    ) : ContractCall() {
        companion object
    }
    data class Jackpot(
        val v1: JackpotFunction,
    ) : ContractCall() {
        companion object
    }
    data class Nft(
        val v1: NftFunction,
    ) : ContractCall() {
        companion object
    }
    data class RedPackets(
        val v1: RedPacketsFunction,
    ) : ContractCall() {
        companion object
    }
    data class SoulPass(
        val v1: SoulPassFunction,
    ) : ContractCall() {
        companion object
    }

    companion object
}

/*
 * Sealed NFT contract calls; Mint carries the token id to mint.
 */
package uniffi.SmartWallet

sealed class NftFunction {
    data class Mint(
        val tokenId: kotlin.String,
    ) : NftFunction() {
        companion object
    }

    companion object
}

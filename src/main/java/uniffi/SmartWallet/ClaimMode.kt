/*
 * Enumerates the claim modes RANDOM and FIXED; the empty companion allows extension functions.
 */
package uniffi.SmartWallet

enum class ClaimMode {
    RANDOM,
    FIXED;

    companion object
}

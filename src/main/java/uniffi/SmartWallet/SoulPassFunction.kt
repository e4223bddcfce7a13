/*
 * Soul pass contract functions; MINT is the only one declared.
 */
package uniffi.SmartWallet

enum class SoulPassFunction {
    MINT;

    companion object
}

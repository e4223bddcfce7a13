/*
 * Kinds of account owner; WEB_AUTHN is the only one.
 */
package uniffi.SmartWallet

enum class OwnerType {
    WEB_AUTHN;

    companion object
}

/*
 * Holds an address, its chains and an optional identity.
 */
package app.wallet6

data class AccountData(
    val address: String,
    val chains: List<Any>,
    val identity: Identity?
)

/*
 * Token details for confirmation; symbol and name default to "--", other fields to "".
 */
package app.wallet.confirm

data class ConfirmTokenInfo(
    val symbol: String = "--",
    val logo: String = "",
    val name: String = "--",
    val chainName: String = "",
    val chainNameEnum: String = "",
    /** Optional: token contract address */
    val tokenAddress: String = ""
) {
}

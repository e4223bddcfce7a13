/*
 * Holds filters for a balance lookup and flattens them into a string map used as query parameters.
 */
package wallet2

class BalanceQuery(
    val walletType: String = "",
    val address: String? = null,
    val chain: String? = null,
    val nextToken: String? = null,
    val symbols: List<String>? = null,
    val vsCurrencies: List<String> = listOf("USD"),
    val bizType: String? = null,
    val searchKey: String? = null,
    val tokenAddress: String? = null,
    val chains: List<String>? = null
) {
    /**
     * walletType and vsCurrencies are always present; each other field is added only when
     * non-null, symbols goes under the key symbol, and lists become comma-joined strings, e.g.
     * vsCurrencies [USD, EUR] gives "USD,EUR".
     */
    fun toQueryMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["walletType"] = walletType
        address?.let { map["address"] = it }
        chain?.let { map["chain"] = it }
        nextToken?.let { map["nextToken"] = it }
        symbols?.let { map["symbol"] = it.joinToString(",") }
        map["vsCurrencies"] = vsCurrencies.joinToString(",")
        bizType?.let { map["bizType"] = it }
        searchKey?.let { map["searchKey"] = it }
        tokenAddress?.let { map["tokenAddress"] = it }
        chains?.let { map["chains"] = it.joinToString(",") }
        return map
    }
}

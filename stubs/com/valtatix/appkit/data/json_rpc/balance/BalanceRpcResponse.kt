// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. A balance RPC answer: the hex balance (d()) or an error (a(), message b()).
package com.valtatix.appkit.data.json_rpc.balance

class BalanceRpcResponse(
    val id: Long,
    val jsonrpc: String,
    @get:JvmName("d") val result: String?,
    @get:JvmName("a") val error: Error?,
) {
    class Error(val code: Int, @get:JvmName("b") val message: String)
}

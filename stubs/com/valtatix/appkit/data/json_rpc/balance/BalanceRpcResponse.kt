// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. A balance RPC answer: the hex balance (result) or an error (with its message).
package com.valtatix.appkit.data.json_rpc.balance

class BalanceRpcResponse(
    val id: Long,
    val jsonrpc: String,
    val result: String?,
    val error: Error?,
) {
    class Error(val code: Int, val message: String)
}

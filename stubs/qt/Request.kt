// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. A request sent to the wallet in the session: a JSON-RPC method and its params.
package qt

class Request(val method: String, val params: String)

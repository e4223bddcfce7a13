// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The models of the core client.
package com.valtatix.android

object Core {
    sealed class Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        ) : Model()

        data class Error(val throwable: Throwable) : Model()

        /** A pairing: its topic and the wc: URI a wallet opens to join it. */
        data class Pairing(val topic: String, val uri: String) : Model()
    }
}

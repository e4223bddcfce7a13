// Stands in for the NaCl box library's key agreement (box.before; see Nacl.kt).
package crypto

object KeyExchange {
    class Agreement(private val theirPublicKey: ByteArray, private val mySecretKey: ByteArray) {
        fun sharedSecret(): ByteArray = Nacl.before(theirPublicKey, mySecretKey)
    }
}

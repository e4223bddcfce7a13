// Stands in for the NaCl box library's precomputed shared key (box.before; see Nacl.kt).
package crypto

object SharedSecret {
    class Derivation(private val theirPublicKey: ByteArray, private val mySecretKey: ByteArray) {
        fun compute(): ByteArray = Nacl.before(theirPublicKey, mySecretKey)
    }
}

// Stands in for the NaCl box library's key pair and shared-key box (see Nacl.kt).
package crypto

object X25519 {
    class KeyPair(private val publicKey: ByteArray, private val privateKey: ByteArray) {
        fun publicKeyBytes(): ByteArray? = publicKey
        fun privateKeyBytes(): ByteArray? = privateKey
    }

    object KeyExchange {
        fun generateKeyPair(): KeyPair = Nacl.keyPair().let { KeyPair(it.first, it.second) }
    }

    /** The box keyed by a shared secret from SharedSecret; encrypt gives tag and ciphertext. */
    class PayloadBox(private val sharedKey: ByteArray?) {
        fun encrypt(message: ByteArray, nonce: ByteArray): ByteArray = Nacl.seal(message, nonce, sharedKey!!)
        fun decrypt(box: ByteArray, nonce: ByteArray): ByteArray? = Nacl.open(box, nonce, sharedKey!!)
    }
}

// Stands in for the NaCl box library's key generator and shared-key box (see Nacl.kt).
package crypto

object CryptoBox {
    class KeyPair(val publicKey: ByteArray, val secretKey: ByteArray)

    object KeyGenerator {
        fun generate(): KeyPair = Nacl.keyPair().let { KeyPair(it.first, it.second) }
    }

    class SharedKeyBox(private val sharedKey: ByteArray?) {
        fun encrypt(message: ByteArray, nonce: ByteArray): ByteArray = Nacl.seal(message, nonce, sharedKey!!)
        fun decrypt(box: ByteArray, nonce: ByteArray): ByteArray? = Nacl.open(box, nonce, sharedKey!!)
    }
}

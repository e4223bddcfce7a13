// Stands in for the NaCl box library (a TweetNaCl port) that the Phantom deep-link code calls under
// the names X25519, SharedSecret, KeyExchange and CryptoBox. No registry serves that library; the
// primitives come from the served BouncyCastle: X25519, HSalsa20 (written here), XSalsa20, Poly1305.
package crypto

import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import java.security.MessageDigest
import java.security.SecureRandom
import org.bouncycastle.math.ec.rfc7748.X25519 as Curve25519

internal object Nacl {
    private val random = SecureRandom()

    /** A Curve25519 key pair: public key first, then the 32-byte secret key. */
    fun keyPair(): Pair<ByteArray, ByteArray> {
        val secret = ByteArray(32)
        Curve25519.generatePrivateKey(random, secret)
        val public = ByteArray(32)
        Curve25519.generatePublicKey(secret, 0, public, 0)
        return public to secret
    }

    /** box.before: HSalsa20 of the X25519 shared point, the key both sides' boxes use. */
    fun before(theirPublic: ByteArray, mySecret: ByteArray): ByteArray {
        val point = ByteArray(32)
        Curve25519.scalarMult(mySecret, 0, theirPublic, 0, point, 0)
        return hsalsa20(point, ByteArray(16))
    }

    /** secretbox: the 16-byte Poly1305 tag followed by the XSalsa20 ciphertext. */
    fun seal(message: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray {
        val stream = keystream(key, nonce, 32 + message.size)
        val cipher = ByteArray(message.size) { (message[it].toInt() xor stream[32 + it].toInt()).toByte() }
        return tag(stream, cipher) + cipher
    }

    /** Opens a secretbox; null when the tag does not match. */
    fun open(box: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray? {
        if (box.size < 16) return null
        val cipher = box.copyOfRange(16, box.size)
        val stream = keystream(key, nonce, 32 + cipher.size)
        if (!MessageDigest.isEqual(tag(stream, cipher), box.copyOfRange(0, 16))) return null
        return ByteArray(cipher.size) { (cipher[it].toInt() xor stream[32 + it].toInt()).toByte() }
    }

    private fun keystream(key: ByteArray, nonce: ByteArray, length: Int): ByteArray {
        val engine = XSalsa20Engine()
        engine.init(true, ParametersWithIV(KeyParameter(key), nonce))
        val out = ByteArray(length)
        engine.processBytes(ByteArray(length), 0, length, out, 0)
        return out
    }

    private fun tag(stream: ByteArray, cipher: ByteArray): ByteArray {
        val mac = Poly1305()
        mac.init(KeyParameter(stream, 0, 32))
        mac.update(cipher, 0, cipher.size)
        return ByteArray(16).also { mac.doFinal(it, 0) }
    }

    private fun hsalsa20(key: ByteArray, input: ByteArray): ByteArray {
        fun word(b: ByteArray, i: Int) = (b[i].toInt() and 0xff) or ((b[i + 1].toInt() and 0xff) shl 8) or
            ((b[i + 2].toInt() and 0xff) shl 16) or ((b[i + 3].toInt() and 0xff) shl 24)
        val c = "expand 32-byte k".toByteArray(Charsets.US_ASCII)
        val x = IntArray(16)
        x[0] = word(c, 0); x[5] = word(c, 4); x[10] = word(c, 8); x[15] = word(c, 12)
        for (i in 0 until 4) { x[1 + i] = word(key, 4 * i); x[11 + i] = word(key, 16 + 4 * i); x[6 + i] = word(input, 4 * i) }
        fun qr(a: Int, b: Int, cc: Int, d: Int) {
            x[b] = x[b] xor Integer.rotateLeft(x[a] + x[d], 7)
            x[cc] = x[cc] xor Integer.rotateLeft(x[b] + x[a], 9)
            x[d] = x[d] xor Integer.rotateLeft(x[cc] + x[b], 13)
            x[a] = x[a] xor Integer.rotateLeft(x[d] + x[cc], 18)
        }
        repeat(10) {
            qr(0, 4, 8, 12); qr(5, 9, 13, 1); qr(10, 14, 2, 6); qr(15, 3, 7, 11)
            qr(0, 1, 2, 3); qr(5, 6, 7, 4); qr(10, 11, 8, 9); qr(15, 12, 13, 14)
        }
        val out = ByteArray(32)
        intArrayOf(x[0], x[5], x[10], x[15], x[6], x[7], x[8], x[9]).forEachIndexed { i, w ->
            for (j in 0 until 4) out[4 * i + j] = (w ushr (8 * j)).toByte()
        }
        return out
    }
}

package codec

import android.util.Base64
import hex.HexUtils

object HexEncoder {
    /** Lower-case hex, two digits per byte, without a "0x" prefix. */
    @JvmStatic
    fun encode(bytes: ByteArray): String = HexUtils.toHex(bytes, false)
}

/** URL-safe Base64 without padding or line breaks, as WebAuthn challenges use. */
object Base64Helper {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    @JvmStatic
    fun encode(text: String): String = encode(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, FLAGS)

    /** Accepts URL-safe input with or without padding. */
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, FLAGS)
}

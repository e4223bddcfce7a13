package hex

object HexUtils {
    private val LOWER = "0123456789abcdef".toCharArray()
    private val UPPER = "0123456789ABCDEF".toCharArray()

    /** Two hex digits per byte, upper or lower case, without a "0x" prefix. */
    @JvmStatic
    fun toHex(bytes: ByteArray, upperCase: Boolean): String {
        val digits = if (upperCase) UPPER else LOWER
        val out = CharArray(bytes.size * 2)
        bytes.forEachIndexed { i, b ->
            val v = b.toInt() and 0xff
            out[i * 2] = digits[v ushr 4]
            out[i * 2 + 1] = digits[v and 0x0f]
        }
        return String(out)
    }

    @JvmStatic
    fun encodeHex(bytes: ByteArray, upperCase: Boolean): String = toHex(bytes, upperCase)
}

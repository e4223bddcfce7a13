/*
 * Turns a Kotlin string into a native buffer: it encodes the text as UTF-8, allocates a RustBuffer
 * of exactly that byte length and copies the bytes in.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.yttrium.RustBuffer.RustBufferByValue

internal object FfiConverterString {
    internal fun lower(v: kotlin.String): RustBufferByValue {
        val byteBuf = toUtf8(v)
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    private fun toUtf8(v: kotlin.String): ByteBuffer = Charsets.UTF_8.newEncoder().run {
        onMalformedInput(CodingErrorAction.REPORT)
        encode(CharBuffer.wrap(v))
    }
}

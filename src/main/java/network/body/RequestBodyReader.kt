package network.body

import okhttp3.RequestBody
import okio.Buffer
import java.nio.charset.StandardCharsets

object RequestBodyReader {
    /** The body as text in its declared charset (UTF-8 by default). */
    @JvmStatic
    fun readBody(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        return buffer.readString(charset)
    }
}

/*
 * Builds the command from the method, every header, an optional body and the URL. It logs the
 * command to the sink, then passes the unchanged request down the chain and returns its response
 * as is.
 */
package curl

import logsink.LogSink
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Writes each request to [sink] as the curl command that would repeat it, then sends it on. */
class ServiceInstance(private val sink: LogSink) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val command = StringBuilder("curl -X ").append(request.method)
        for ((name, value) in request.headers) {
            command.append(" -H ").append(quote("$name: $value"))
        }
        val body = request.body
        // One-shot and duplex bodies are not copied, because writing them here would use up the
        // body before proceed sends it.
        if (body != null && !body.isOneShot() && !body.isDuplex()) {
            body.contentType()?.let { command.append(" -H ").append(quote("Content-Type: $it")) }
            val buffer = Buffer()
            body.writeTo(buffer)
            command.append(" --data ").append(quote(buffer.readUtf8()))
        }
        command.append(' ').append(quote(request.url.toString()))
        sink.log(command.toString())
        return chain.proceed(request)
    }

    /**
     * Wraps the text in single quotes for a shell, so it's becomes 'it'\''s'.
     */
    private fun quote(text: String) = "'" + text.replace("'", "'\\''") + "'"
}

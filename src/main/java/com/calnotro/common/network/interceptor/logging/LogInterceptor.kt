/*
 * An OkHttp interceptor that logs each request and, outside production builds, each response with
 * its timing, headers and readable body through HttpLogger. The companion helpers decide from the
 * media type whether a body is text worth printing, and they turn request bodies into decoded,
 * formatted text. An Exception thrown by proceed is not rethrown: it becomes a synthetic response
 * with code 88888888 and a JSON error body. Response bodies are read from a cloned buffer, so the
 * caller still receives the unread stream.
 */
package com.calnotro.common.network.interceptor.logging

import com.google.gson.Gson
import com.calnotro.common.util.ktx.isProductionBuild
import helper.BodyFormatter
import helper.UrlEncodingHelper
import helper.ZipHelper
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

class LogInterceptor : Interceptor {

    companion object LogHelper {

        /**
         * Matches only the top-level type "text", e.g. text/html; application/json fails here and
         * is left to the subtype checks.
         */
        fun isTextType(mediaType: MediaType?): Boolean {
            val type = mediaType?.type ?: return false
            return "text" == type
        }

        /**
         * This is a substring match on the subtype, so application/json and
         * application/problem+json both pass; the xml, html, plain and form checks use the same
         * pattern.
         */
        fun isJson(mediaType: MediaType?): Boolean {
            return mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("json") ?: false
        }

        fun isXml(mediaType: MediaType?): Boolean {
            return mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("xml") ?: false
        }

        fun isHtml(mediaType: MediaType?): Boolean {
            return mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("html") ?: false
        }

        fun isPlain(mediaType: MediaType?): Boolean {
            return mediaType?.subtype?.lowercase()?.contains("plain") ?: false
        }

        fun isFormUrlEncoded(mediaType: MediaType?): Boolean {
            return mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("x-www-form-urlencoded") ?: false
        }

        /**
         * A null media type gives false; otherwise any single matching check makes the body
         * loggable.
         */
        fun isReadableBody(mediaType: MediaType?): Boolean {
            return if (mediaType?.type == null)
                false
            else isTextType(mediaType)
                || isPlain(mediaType)
                || isJson(mediaType)
                || isFormUrlEncoded(mediaType)
                || isHtml(mediaType)
                || isXml(mediaType)
        }

        /**
         * 获取请求Body
         */
        fun requestBodyToString(request: Request): String {
            // An IOException while writing the body yields a small JSON error string instead of
            // failing the call.
            return try {
                // The rebuilt request shares the original body reference, which is written into a
                // local Buffer here.
                val copy = request.newBuilder().build()
                val requestBody = copy.body ?: return ""
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                // Starts from UTF-8 and switches to the charset named in Content-Type when one is
                // given.
                var charset: Charset = Charset.forName("UTF-8")
                requestBody.contentType()?.let {
                    charset = it.charset(charset) ?: charset
                }
                var textBody = buffer.readString(charset)
                // When UrlEncodingHelper flags the text as URL-encoded, URLDecoder decodes it,
                // e.g. a%20b becomes "a b", using the name from extractCharsetName.
                if (UrlEncodingHelper.isUrlEncoded(textBody)) {
                    textBody = URLDecoder.decode(textBody, extractCharsetName(charset))
                }
                BodyFormatter.format(textBody)

            } catch (e: IOException) {
                e.printStackTrace()
                """{"error": "${e.message}"}"""
            }
        }

        /**
         * 提取Charset名称
         */
        fun extractCharsetName(charset: Charset): String {
            // Takes the text between the first "[" and the last character, e.g. "X[UTF-8]" gives
            // "UTF-8"; without a "[" the whole string is returned.
            val str = charset.toString()
            val start = str.indexOf("[")
            if (start == -1) {
                return str
            }
            return str.substring(start + 1, str.length - 1)
        }
    }

    /**
     * Sets the log scope: NONE turns logging off, REQUEST and RESPONSE pick one side, and ALL logs
     * both.
     */
    enum class Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    /**
     * Fixed at ALL, so the request branch always runs and response logging depends only on the
     * build type.
     */
    private val logLevel = Level.ALL
    private val logger = HttpLogger()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Readable bodies are logged with their text; other bodies and bodiless requests go to
        // logRequest without body text.
        if (logLevel == Level.ALL || logLevel != Level.NONE && logLevel == Level.REQUEST) {
            request.body?.let {
                when {
                    isReadableBody(it.contentType()) -> logger.logRequestBody(request, requestBodyToString(request))
                    else -> logger.logRequest(request)
                }
            } ?: logger.logRequest(request)
        }

        // Production builds skip response timing and logging, though the request above is still
        // logged.
        val isProduction = isProductionBuild()
        val logResponseEnabled: Boolean = !isProduction && (logLevel == Level.ALL
            || logLevel != Level.NONE && logLevel == Level.RESPONSE)
        // The start time is taken only when the response will be logged.
        val startNs: Long = if (logResponseEnabled) System.nanoTime() else 0L

        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.message?.let {
                Gson().toJson(e)
            }
            val message = e.message
            // These keys match what ApiResponse and ErrorResponse map with @SerializedName, so the
            // error parses into either one with errorCode 88888888.
            val json = JSONObject().apply {
                put("error_code", 88888888)
                put("error_message", message ?: "OkHttpException in LogInterceptor.")
            }
            val errJson = json.toString()
            // Response.Builder needs request, protocol, code and message set before build, or it
            // throws.
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(88888888) // HTTP 请求错误
                .message(e.message ?: "OkHttpException in LogInterceptor.")
                .body(errJson.toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull()))
                .build()
        }
        if (logResponseEnabled) {
            // The elapsed time covers proceed, including later interceptors and the network, or
            // the time until the failure.
            val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            // 接口请求耗时
            var bodyString: String? = null
            val body: ResponseBody? = response.body

            // Only bodies with a readable media type are read; other bodies are logged without
            // content.
            val needLog: Boolean = body != null && isReadableBody(body.contentType())

            if (needLog) {
                // The last argument is always true here, since logResponseEnabled already requires
                // a non-production build.
                bodyString = peekResponseBody(request, response,!isProduction)
            }

            val segmentList: List<String> = request.url.pathSegments

            val networkResponse = response.networkResponse
            // Prefers the headers actually received from the network; a response served without
            // the network, such as from cache, has no networkResponse.
            val header: String = if (networkResponse == null) {
                response.headers.toString()
            } else {
                networkResponse.headers.toString()
            }

            val code: Int = response.code
            val isSuccessful: Boolean = response.isSuccessful
            val message: String = response.message
            // Uses the URL of response.request, which is the final request and can differ from the
            // original after redirects.
            val url: String = response.request.url.toString()
            if (needLog) {
                logger.logResponseBody(tookMs, isSuccessful, code, header, body?.contentType(), bodyString, segmentList, message, url)
            } else {
                logger.logResponse(tookMs, isSuccessful, code, header, segmentList, message, url)
            }
        }
        return response
    }

    /**
     * 获取响应Body
     */
    fun peekResponseBody(request: Request, response: Response, proxyEnabled: Boolean): String? {
        return try {
            // The rebuilt response shares the same body, and needLog has already ensured it is
            // non-null; requesting Long.MAX_VALUE buffers the whole body so a clone can be read
            // while the source stays unread for the caller.
            var body: ResponseBody = response.newBuilder().build().body!!
            val source: BufferedSource = body.source()
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            // The header value selects gzip or zlib decompression in decodeBody; any other value
            // is read as plain text.
            val encoding: String? = response.headers["Content-Encoding"]
            val clone = buffer.clone()
            decodeBody(body, encoding, clone)
        } catch (e: IOException) {
            e.printStackTrace();
            """{"error": "${e.message}"}"""
        }
    }

    /**
     * 解码Body
     */
    fun decodeBody(
        responseBody: ResponseBody,
        encoding: String?,
        clone: Buffer
    ): String {
        // The charset starts as UTF-8 and becomes the Content-Type charset when one is present;
        // the trailing ?: keeps UTF-8 if none resolves.
        var charset = Charset.forName("UTF-8")
        val contentType: MediaType? = responseBody.contentType()
        charset = if (contentType != null) {
            contentType.charset(charset)
        } else {
            charset
        } ?: charset
        // Encodings are matched ignoring case, so "GZIP" also decompresses; a null or unknown
        // encoding reads the clone directly as text.
        return when {
            "gzip".equals(encoding, ignoreCase = true) ->
                ZipHelper.decompressGzip(clone.readByteArray(), extractCharsetName(charset))
            "zlib".equals(encoding, ignoreCase = true) ->
                ZipHelper.decompressZlib(clone.readByteArray(), extractCharsetName(charset))
            else -> clone.readString(charset)
        }
    }
}

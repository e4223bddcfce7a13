/*
 * Sends one analytics event for a failed HTTP call, built from the request URL, the status code,
 * the given body data and, for small requests, a copy of the JSON request body. errorCode, not
 * httpCode, picks the "http_error" event, the "http_error_ignore" event or no event. Any exception
 * while building or sending drops the event silently.
 */
package app.network2

import analytics.Tracker
import app.util2.DeviceCapabilities
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * Network error reporting
 *
 * Unified reporting of HTTP request errors to analytics
 */
object NetworkErrorReporter {

    /**
     * Report HTTP error to analytics
     */
    fun reportHttpError(
        httpCode: Int,
        response: Response,
        bodyData: Any,
        errorCode: Int
    ) {
        if (!DeviceCapabilities.isSupported()) return
        try {
            val uploadParams = HashMap<String, Any?>()
            uploadParams["url"] = response.request.url
            uploadParams["statusCode"] = httpCode
            uploadParams["response_data"] = bodyData
            response.request.body?.let {
                // Only bodies of 1 to 999 bytes are copied, so a contentLength of -1 (unknown) or
                // 0 skips this.
                if (it.contentLength() < 1000 && it.contentLength() > 0) {
                    val buffer = Buffer()
                    it.writeTo(buffer)
                    val jsonObject = JSONObject(buffer.readUtf8())
                    // Removes only a top-level "password" key; a body that is not a JSON object
                    // throws above, and then no event is sent at all.
                    jsonObject.remove("password")
                    uploadParams["request_body"] = jsonObject
                }
            }

            when (errorCode) {
                401 -> Tracker.trackEventMap(
                    "http_error_ignore",
                    uploadParams
                )
                31108, 30019, 30020 -> { /* 不打事件 */ }
                100303 -> Tracker.trackEventMap(
                    "http_error_ignore",
                    uploadParams
                )
                else -> Tracker.trackEventMap(
                    "http_error",
                    uploadParams
                )
            }
        } catch (_: Throwable) {
            // 上报失败不影响业务
        }
    }
}

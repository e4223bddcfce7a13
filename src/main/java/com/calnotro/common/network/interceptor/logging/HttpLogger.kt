/*
 * Turns request and response details into one log message per call under the tag HttpLog. Request
 * entries always go out at info level. Response entries go through log, which picks info when the
 * call succeeded and error otherwise.
 */
package com.calnotro.common.network.interceptor.logging

import com.calnotro.core.utils.util.LogUtil
import okhttp3.MediaType
import okhttp3.Request

/**
 * Writes what [LogInterceptor] hands over to logcat: one entry per request and one per response.
 */
class HttpLogger {

    private val tag = "HttpLog"

    fun logRequest(request: Request) {
        LogUtil.i(tag, "--> ${request.method} ${request.url}\n${request.headers}")
    }

    fun logRequestBody(request: Request, body: String) {
        LogUtil.i(tag, "--> ${request.method} ${request.url}\n${request.headers}\n$body")
    }

    fun logResponse(
        tookMs: Long, isSuccessful: Boolean, code: Int, header: String,
        segments: List<String>, message: String, url: String
    ) {
        // Example: code 404, message Not Found, 120 ms and segments [api, user] give "<-- 404 Not
        // Found url (120ms) /api/user", logged as an error when isSuccessful is false.
        log(isSuccessful, "<-- $code $message $url (${tookMs}ms) /${segments.joinToString("/")}\n$header")
    }

    fun logResponseBody(
        tookMs: Long, isSuccessful: Boolean, code: Int, header: String, contentType: MediaType?,
        body: String?, segments: List<String>, message: String, url: String
    ) {
        log(isSuccessful, "<-- $code $message $url (${tookMs}ms) /${segments.joinToString("/")}\n$header\n$contentType\n$body")
    }

    private fun log(isSuccessful: Boolean, msg: String) {
        if (isSuccessful) LogUtil.i(tag, msg) else LogUtil.error(tag, msg)
    }
}

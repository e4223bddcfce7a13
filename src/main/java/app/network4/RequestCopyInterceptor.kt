/*
 * Sends a rebuilt copy of the request carrying the same URL, headers, method, body, tag and cache
 * control, and returns the response unchanged; being open, the class lets subclasses override
 * intercept.
 */
package app.network4

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class RequestCopyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
            val requestBody = request.url

        val request2 = request.newBuilder()
            .url(requestBody)
            .headers(request.headers.newBuilder().build())
            .method(request.method, request.body)
            .tag(request.tag())
            .cacheControl(request.cacheControl)
            .build()

        val response = chain.proceed(request2)

        return response
    }
}

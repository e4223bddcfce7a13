/*
 * Builds a fresh OkHttp GET request for the same fixed URL on each create() call.
 */
package app.network

import okhttp3.Request

class UrlRequestSource(private val url: String) :RequestSource {
    override fun create(): Request {
        return Request.Builder()
            .url(url)
            .build()
    }

}

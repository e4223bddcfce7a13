package app.network

import okhttp3.Request

/** Builds the request to send, anew each time it is asked. */
interface RequestSource {
    fun create(): Request
}

/*
 * Pairs a request with its response text, which may be null.
 */
package app.network4

import okhttp3.Request

data class NetResponse(
    val request: Request,
    val data: String?
)

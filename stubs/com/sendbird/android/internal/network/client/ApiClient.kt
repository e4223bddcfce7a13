// Stand-in for the chat SDK's REST client (not served): there is no HTTP; a request the in-process chat store
// can answer is answered in-process, the rest are refused.
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.network.commands.notServed
import com.sendbird.android.internal.stats.StatCollector

internal interface ApiClient {
    /** The response body of [request]; throws what the store refuses it with. */
    @Throws(SendbirdException::class)
    fun send(request: ApiRequest): JsonObject
}

/** [baseUrl] names the app's API host in refusals. No round trip is timed in-process, so [statCollector] hears nothing. */
internal class ApiClientImpl(
    private val context: SendbirdContext,
    private val baseUrl: String,
    @Suppress("UNUSED_PARAMETER") statCollector: StatCollector
) : ApiClient {
    override fun send(request: ApiRequest): JsonObject =
        (request as? InProcessRequest ?: throw notServed(baseUrl + request.url)).answer(context)
}

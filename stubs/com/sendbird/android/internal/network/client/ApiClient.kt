// Stand-in for the chat SDK's REST client (not served): there is no HTTP; the request queue hands it the
// requests the in-process chat store can answer, and it has the store answer them.
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.stats.StatCollector

internal interface ApiClient {
    /** The response body of [request]; throws what the store refuses it with. */
    @Throws(SendbirdException::class)
    fun send(request: InProcessRequest): JsonObject
}

/** No host is called and no round trip timed in-process, so [baseUrl] and [statCollector] go unused. */
internal class ApiClientImpl(
    private val context: SendbirdContext,
    @Suppress("UNUSED_PARAMETER") baseUrl: String,
    @Suppress("UNUSED_PARAMETER") statCollector: StatCollector
) : ApiClient {
    override fun send(request: InProcessRequest): JsonObject = request.answer(context)
}

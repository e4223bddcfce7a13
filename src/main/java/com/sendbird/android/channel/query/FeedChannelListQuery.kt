/*
 * Pages through feed channels from the server with a continuation token, turning each returned
 * JSON object into a FeedChannel through the channel cache. next() turns away calls made while a
 * request is running or after the last page, then runs nextBlocking() on a new thread and reports
 * the result through the handler. nextBlocking() sends the request, saves the returned token and
 * sets hasNext to false once the server sends no further token. copy() and toJson() carry the
 * token and hasNext along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.parseAs
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    /**
     * Written on the background thread in next() outside the lock, so it is volatile to keep the
     * value visible across threads.
     */
    @Volatile
    private var isLoading: Boolean = false

    /**
     * Empty before the first page; after that it holds the server's "next" value, or empty once
     * paging is done.
     */
    internal var token: String = ""

    public var hasNext: Boolean = true
        internal set

    public val limit: Int = params.limit

    public val includeEmpty: Boolean = params.includeEmpty
    /**
     * Rejects a channel only when empty channels are excluded and it has no last message; every
     * other channel is accepted.
     */
    public fun belongsTo(channel: FeedChannel): Boolean {
        if (!this.includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }

    /**
     * Carries the token and hasNext over, so the copy resumes at the same page instead of starting
     * again.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery = FeedChannelListQuery(context, channelManager, params.copy()).also {
        it.token = this.token
        it.hasNext = this.hasNext
    }

    @Synchronized
    public fun isLoading(): Boolean = isLoading

    @Synchronized
    public fun next(handler: FeedChannelsCallbackHandler) {
        // A call made while a request is running gets an error and sends no request.
        if (isLoading) {
            runOnThreadOption(handler) {
                val error = SendbirdQueryInProgressException()
                Logger.w(error.message)
                it.onResult(null, error)
            }
            return
        }
        // An exhausted query answers with an empty list, not an error.
        if (!hasNext) {
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }

        // Set while still holding the lock, so another next() call sees it before the thread
        // starts.
        isLoading = true
        thread {
            val feedChannels = try {
                // Cleared before the handler runs, so the handler may call next() again.
                nextBlocking().also { isLoading = false }
            } catch (e: SendbirdException) {
                isLoading = false
                runOnThreadOption(handler) { it.onResult(null, e) }
                return@thread
            }
            runOnThreadOption(handler) { it.onResult(feedChannels, null) }
        }
    }

    @Throws(Exception::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val future = context.requestQueue.send(
            GetFeedChannelListRequest(
                token,
                limit,
                includeEmpty,
                context.currentUser
            )
        )

        when (val resp = future.get()) {
            is Response.Success -> {
                val response = resp.value
                // A response with "next":"abc" stores abc; a missing, null or empty value stores
                // "" and ends paging.
                token = (response.parseAs<String?>("next") ?: "").also {
                    if (it.isEmpty()) hasNext = false
                }

                // every channel object gets the response timestamp attached
                val ts = response.parseAs<Long?>("ts")
                // Elements that are not objects are dropped, and a missing array gives an empty
                // list.
                val channelsInJson = response.parseAs<JsonArray?>("channels")?.mapNotNull {
                    it.parseAs<JsonObject?>()
                }.orEmpty()
                channelsInJson.forEach { it.addIfNonNull("ts", ts) }

                // Only FeedChannel instances are returned; other results from the cache are
                // filtered out.
                return channelManager.channelCacheManager.createChannels(ChannelType.FEED, channelsInJson, false, true)
                    .filter { it is FeedChannel }
                    .map { it as FeedChannel }
            }

            is Response.Failure -> throw resp.e
        }
    }

    /**
     * Saves the paging position together with the params.
     */
    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("token", token)
        addProperty("has_next", hasNext)
        add("params", params.toJson())
    }
}

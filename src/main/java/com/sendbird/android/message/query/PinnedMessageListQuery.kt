/*
 * Fetches the pinned messages of one non-open channel page by page. Each call to next() checks the
 * query state, then sends a request carrying the saved paging token. The response's "next" value
 * becomes the token for the following call. isLoading allows only one request at a time, and the
 * messages parsed from each page go to the handler through runOnThreadOption.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.toDataObjectOrNull
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

public class PinnedMessageListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    /**
     * The [ChannelType] of channel that this query is limited to.
     */
    public val channelType: ChannelType = params.channelType

    /**
     * The channel URL that this query is limited to.
     */
    public val channelUrl: String = params.channelUrl

    private val messagePayloadParams: MessagePayloadParams? = params.messagePayloadParams

    /**
     * Returns a copy of the [MessagePayloadParams] used by this query.
     */
    public fun getMessagePayloadParams(): MessagePayloadParams? = messagePayloadParams?.copy()

    /**
     * Whether poll details are included in the results.
     */
    public val includePollDetails: Boolean? = params.includePollDetails

    /**
     * The maximum number of messages to return per query.
     */
    public val limit: Int? = params.limit

    // For internal purpose. Do not expose
    private var token: String = ""

    /**
     * Whether the current query has more results to return.
     */
    public var hasNext: Boolean = true
        /**
         * hasNext is only changed inside next(), and only to false, so an exhausted query stays
         * exhausted.
         */
        private set

    /**
     * Whether if the current query is loading.
     */
    public var isLoading: Boolean = false
        /**
         * Reads lock on the query instance, the same monitor that next() holds while it checks and
         * sets this flag.
         */
        @Synchronized get
        private set

    @Synchronized
    public fun next(handler: PinnedMessagesHandler) {
        // This check runs before the loading and hasNext checks, so an open channel always gets
        // error 800111.
        if (channelType == ChannelType.OPEN) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111))
            }
            return
        }

        // A call made while a request is pending is rejected with 800170 rather than queued, and
        // the state is left unchanged.
        if (isLoading) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("Query in progress.", 800170))
            }
            return
        }

        // When paging is finished, the caller gets an empty list with a null error, not an
        // exception.
        if (!hasNext) {
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }

        // Set before sending, so any call made before the response arrives is rejected by the
        // check above.
        isLoading = true

        // The token is empty for the first page and afterwards holds the "next" value of the
        // previous response.
        val msgReq = GetPinnedMessageListRequest(channelType, channelUrl, token, limit, getMessagePayloadParams(), includePollDetails)
        context.requestQueue.send(msgReq) { result ->
            if (result is Response.Success) {
                val payload = result.value
                val nextToken = payload.getStringOrNull("next")

                // A missing "next" and an empty one both end paging, for example next "" gives
                // token "" and then hasNext false.
                token = nextToken ?: ""
                if (token.isEmpty()) {
                    hasNext = false
                }

                val pinnedMessagesJsonArray = payload.getJsonArrayOrNull("pinned_messages")
                // A missing array yields an empty page that still counts as a success, and
                // elements that are not objects are dropped.
                val pinnedMessagesJsonObjects = pinnedMessagesJsonArray?.mapNotNull { it.toDataObjectOrNull() } ?: emptyList()
                // Entries without a "message" object are passed an empty JsonObject, and entries
                // the factory turns into null are skipped, so a page can hold fewer items than the
                // response.
                val pinnedMessages = pinnedMessagesJsonObjects.mapNotNull { obj ->
                    MessageFactory.createMessage(context, channelManager, obj.getJsonObjectOrNull("message") ?: JsonObject(), channelUrl, channelType)
                        ?.let { PinnedMessage(message = it) }
                }
                // Cleared before the handler runs, so the handler can call next() for the
                // following page.
                isLoading = false
                runOnThreadOption(handler) { it.onResult(pinnedMessages, null) }
            } else if (result is Response.Failure) {
                isLoading = false
                // On failure the token and hasNext are kept, so calling next() again asks for the
                // same page.
                runOnThreadOption(handler) { it.onResult(null, result.e) }
            }
        }
    }
}

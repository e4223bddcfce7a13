/*
 * Builds the GET request for a page of pinned messages in one channel, choosing the open-channel
 * or group-channel path by channel type. Each optional input adds its query parameters only when
 * it is set.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.put
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.common.MessagePayloadParams

internal class GetPinnedMessageListRequest(
    channelType: ChannelType,
    private val channelUrl: String?,
    private val token: String,
    private val limit: Int?,
    private val messagePayloadParams: MessagePayloadParams?,
    private val includePollDetails: Boolean?,
) : GetRequest {
    override val url: String = when (channelType) {
        // Any channel type other than OPEN falls to the group-channel path.
        ChannelType.OPEN -> API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(channelUrl.urlEncodeUtf8())
        else -> API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl().format(channelUrl.urlEncodeUtf8())
    }

    /**
     * The path is built only from the channel URL, with no user id.
     */
    override val isCurrentUserRequired: Boolean = false

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // An empty token is left out rather than sent as an empty token value.
            if (token.isNotEmpty()) put("token", token)
            putIfNonNull("limit", limit?.toString())
            // The payload options are added through the put helper only when payload params are
            // given.
            messagePayloadParams?.let { put(it) }
            // Null adds no include_poll_details key at all, while false is sent explicitly as
            // "false".
            includePollDetails?.let { put("include_poll_details", it.toString()) }
        }
}

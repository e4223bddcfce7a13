/*
 * Builds the GET request that fetches one feed channel by its encoded URL and asks for member,
 * read-receipt and delivery-receipt data.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetFeedChannelRequest(
    val channelUrl: String,
    val isInternal: Boolean,
) : GetRequest {
    override val url = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean = false
    /**
     * isInternal picks the URL form above and also turns logging off for internal fetches.
     */
    override val logEnabled: Boolean = !isInternal
    override val params: Map<String, String>
        get() = mapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )
}

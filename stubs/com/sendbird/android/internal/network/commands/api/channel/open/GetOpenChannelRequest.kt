// Stand-in for the chat SDK's "get an open channel" request (not served). The in-process chat store keeps no
// open channels, so the request queue refuses it.
package com.sendbird.android.internal.network.commands.api.channel.open

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetOpenChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url = String.format(API.OPENCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())
    override val logEnabled: Boolean = !isInternal
}

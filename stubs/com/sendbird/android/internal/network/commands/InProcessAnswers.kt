// Stand-in for the chat SDK's REST routing to the server (not served): the stand-in requests answer themselves;
// the SDK's own requests that the in-process chat store can serve are answered through a stand-in that does.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest

/** Null for requests no one answers in-process. A feed channel is a group channel in the store. */
internal fun ApiRequest.inProcess(): InProcessRequest? = when (this) {
    is InProcessRequest -> this
    is GetFeedChannelRequest -> GetGroupChannelRequest(channelUrl, isInternal)
    else -> null
}

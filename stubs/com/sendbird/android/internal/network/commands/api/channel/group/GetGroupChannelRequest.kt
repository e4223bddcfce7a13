// Stand-in for the chat SDK's "get a group channel" request (not served): the in-process chat store answers it
// with the channel as the signed-in user sees it.
package com.sendbird.android.internal.network.commands.api.channel.group

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetGroupChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest, InProcessRequest {
    override val url = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())
    override val logEnabled: Boolean = !isInternal
    override val params: Map<String, String>
        get() = mapOf("member" to "true", "show_read_receipt" to "true", "show_delivery_receipt" to "true")

    override fun answer(context: SendbirdContext): JsonObject {
        val me = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("No user is signed in.")
        return ChatStore.channelFor(channelUrl, me) ?: throw SendbirdException("Channel not found.", 400201)
    }
}

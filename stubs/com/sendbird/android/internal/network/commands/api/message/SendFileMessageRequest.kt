// Stand-in for the chat SDK's file-message REST request (not served): the same message as the FILE command,
// sent by REST. The in-process store takes it from the signed-in user.
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User
import okhttp3.RequestBody

internal class SendFileMessageRequest(
    val requestId: String,
    private val isOpenChannel: Boolean,
    private val channelUrl: String,
    private val fields: JsonObject,
    override val currentUser: User?
) : PostRequest, InProcessRequest {
    override val url: String = String.format(
        (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES else API.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(),
        channelUrl.urlEncodeUtf8()
    )
    override val isCurrentUserRequired: Boolean get() = true

    override val requestBody: RequestBody get() = fields.toRequestBody()

    /**
     * This stub answers from the in-process store instead of posting, and the store call ignores
     * isOpenChannel, so an open-channel send is stored exactly like a group-channel one; only the
     * url differs.
     */
    override fun answer(context: SendbirdContext): JsonObject {
        val me = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("No user is signed in.")
        return ChatStore.sendMessage(channelUrl, me, fields.deepCopy().apply { addProperty("type", "FILE") })
    }
}

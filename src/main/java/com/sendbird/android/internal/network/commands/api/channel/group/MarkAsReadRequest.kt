/*
 * Builds the PUT request that marks a group channel's messages as read for the current user,
 * optionally limited to specific message ids.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.sendbird.android.user.User

internal class MarkAsReadRequest(
    val channelUrl: String,
    override val currentUser: User?,
    val messageIds: List<Long> = emptyList()
) : PutRequest {
    override val url: String = String.format(
        API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl(),
        channelUrl.urlEncodeUtf8()
    )

    override val isCurrentUserRequired = true

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // The user id comes from currentUser and is omitted from the body when either is null.
            addIfNonNull("user_id", currentUser?.userId)
            // With the default empty list, message_ids is left out of the body entirely.
            addIfNotEmpty("message_ids", messageIds)
        }.toRequestBody()
}

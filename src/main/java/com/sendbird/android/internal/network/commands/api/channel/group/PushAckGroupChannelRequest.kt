/*
 * Builds the POST request that acknowledges delivery of a push notification by sending its
 * tracking id and the device token to the push-delivery endpoint.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class PushAckGroupChannelRequest(
    private val pushToken: String,
    internal val pushTrackingId: String,
    private val tempSessionKey: String?
) : PostRequest {
    override val url: String = API.PUSH_DELIVERY.url(true)
    override val isCurrentUserRequired: Boolean = false

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("push_tracking_id", pushTrackingId)
            addProperty("device_token", pushToken)
        }.toRequestBody()

    /**
     * A non-empty temporary session key is sent as the Session-Key header. A null or empty key
     * sends no extra headers.
     */
    override val customHeader: Map<String, String>
        get() = if (!tempSessionKey.isNullOrEmpty())
            mapOf("Session-Key" to tempSessionKey)
        else {
            emptyMap()
        }
}

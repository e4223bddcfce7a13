// Stand-in for the chat SDK's session-key refresh request (not served): asks for a new key for the same
// services, with the app's token when it has one. The in-process store issues the key to the signed-in user.
package com.sendbird.android.internal.network.commands.api.connection

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User
import okhttp3.RequestBody
import java.util.UUID

internal class RefreshSessionKeyRequest(
    private val appId: String,
    private val authToken: String?,
    private val services: List<Service>,
    private val expiringSession: Boolean,
    override val currentUser: User
) : PostRequest, InProcessRequest {
    override val url: String = String.format(API.USERS_USERID_SESSIONKEY.publicUrl(), currentUser.userId.urlEncodeUtf8())
    override val isSessionKeyRequired: Boolean get() = false
    override val autoRefreshSession: Boolean get() = false

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("app_id", appId)
            authToken?.let { addProperty("token", it) }
            addProperty("expiring_session", expiringSession)
            add("services", JsonArray().apply { services.forEach { add(it.value) } })
        }.toRequestBody()

    /**
     * Unlike the real request, which the server answers, this stub checks only that the signed-in
     * user matches: the app id, token and expiry flag go unchecked, and the key is a random UUID.
     */
    override fun answer(context: SendbirdContext): JsonObject {
        if (context.currentUser?.userId != currentUser.userId) throw SendbirdException("User is not found", 400301)
        return JsonObject().apply {
            addProperty("key", UUID.randomUUID().toString())
            add("services", JsonArray().apply { services.forEach { add(it.value) } })
        }
    }
}

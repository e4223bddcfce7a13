/*
 * Builds the POST login request that authenticates a user. The URL carries the encoded user id, an
 * access token goes in a header, and the JSON body carries the session, service and cache options
 * plus the app id. The flags below mean the call needs no session key or current user, does not
 * wait for a connection and does not auto-refresh a session.
 */
package com.sendbird.android.internal.network.commands.api.auth

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class AuthenticateRequest(
    userId: String,
    private val appId: String,
    private val accessToken: String?,
    private val expiringSession: Boolean,
    services: List<Service>,
    private val useLocalCache: Boolean,
    private val includeExtraData: String,
) : PostRequest {
    /**
     * The user id is URL-encoded before it is put into the path, so ids with reserved characters
     * stay within one path segment.
     */
    override val url = String.format(API.USERS_USERID_LOGIN.publicUrl(), userId.urlEncodeUtf8())
    override val autoRefreshSession = false
    override val isCurrentUserRequired = false
    override val waitUntilConnected = false
    override val isSessionKeyRequired = false
    override val customHeader: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // The header is added only for a non-null, non-empty token, so a missing token gives
            // an empty header map.
            if (!accessToken.isNullOrEmpty()) {
                this["Access-Token"] = accessToken
            }
        }

    private val services = services

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("expiring_session", expiringSession)
            // Services are sent as their value strings, and the key is dropped when the mapped
            // list is empty.
            addIfNotEmpty("services", services.map { it.value })
            addProperty("include_logi", true)
            addProperty("include_extra_data", includeExtraData)
            addProperty("uikit_config", true)
            addProperty("use_local_cache", useLocalCache)
            addProperty("app_id", appId)
        }.toRequestBody()
}

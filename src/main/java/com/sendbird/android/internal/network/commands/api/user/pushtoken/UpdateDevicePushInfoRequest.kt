/*
 * Builds a PUT request that updates push device details for the current user. The path carries the
 * user id, token type and token, and the JSON body carries the manufacturer and OS version.
 */
package com.sendbird.android.internal.network.commands.api.user.pushtoken

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.user.PushData
import com.sendbird.android.internal.user.PushDeviceInfo
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.sendbird.android.user.User

internal class UpdateDevicePushInfoRequest(
    pushData: PushData,
    val pushDeviceInfo: PushDeviceInfo,
    override val currentUser: User?
) : PutRequest {
    override val url: String

    /**
     * The user id and token are URL-encoded before they go into the path, but the token type is
     * inserted as it is.
     */
    init {
        url = String.format(
            API.USERS_USERID_PUSH_UPDATE.publicUrl(),
            currentUser?.userId.urlEncodeUtf8(),
            pushData.tokenType,
            pushData.token.urlEncodeUtf8()
        )
    }

    /**
     * The body is a getter, so each access builds new JSON from pushDeviceInfo.
     */
    override val requestBody: RequestBody
        get() {
            val body = JsonObject()
            body.addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
            body.addProperty("device_os", pushDeviceInfo.osVersion)
            return body.toRequestBody()
        }
}

/*
 * Parses a login response into the user, session keys, connection settings, app info and enabled
 * services. Every property is read once from the same json when the object is built, so later
 * changes to that JsonObject are not reflected.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringList
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    val user: User = User(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig: ConnectionConfig = ConnectionConfig(json)
    val appInfo: AppInfo = AppInfo(json)
    /**
     * A missing or null field gives 0L rather than null.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrNull("device_token_last_deleted_at") ?: 0L
    /**
     * Names that Service.from maps to null are dropped, and a missing list gives an empty list.
     */
    val services: List<Service> = json.getStringList("services")?.mapNotNull { Service.from(it) } ?: listOf()
}

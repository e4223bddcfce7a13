// Stand-in for the chat SDK's saved session keys (not served): one key and its services per user, in app preferences.
package com.sendbird.android.internal.network.session

import android.content.Context
import com.sendbird.android.internal.constant.Service

internal class SessionKeyPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.sendbird.sdk.session_key", Context.MODE_PRIVATE)

    fun saveSessionKey(userId: String, info: SessionKeyInfo) {
        prefs.edit()
            .putString("key_$userId", info.sessionKey)
            .putString("services_$userId", info.services.joinToString(",") { it.value })
            .putString("last_key", info.sessionKey)
            .apply()
    }

    /** The key saved last, whoever it belongs to. */
    fun savedKey(): String? = prefs.getString("last_key", null)

    fun clearAll() = prefs.edit().clear().apply()

    /** The saved key of [userId], or null when none was saved. */
    fun decryptedSessionKey(userId: String): SessionKeyInfo? {
        val key = prefs.getString("key_$userId", null) ?: return null
        val services = prefs.getString("services_$userId", "").orEmpty().split(",").mapNotNull { Service.from(it) }
        return SessionKeyInfo(key, services)
    }
}

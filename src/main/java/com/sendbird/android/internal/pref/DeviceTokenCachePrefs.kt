/*
 * Keeps a set of device tokens per push token type, keyed by that type's value string, plus a
 * last-deleted timestamp in its own preference file. The mutating token methods are @Synchronized,
 * so one read-modify-write of a set cannot interleave with another on the same instance; the reads
 * and the timestamp methods are not synchronized.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences = context.getSharedPreferences(
        "com.sendbird.sdk.messaging.device_token_cache_preference",
        Context.MODE_PRIVATE
    )

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        val current = getDeviceTokens(pushTokenType)
        // Set union collapses duplicates, e.g. stored {a,b} plus [b,c] saves {a,b,c}.
        preferences.edit().putStringSet(pushTokenType.value, current + tokens).apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        val current = getDeviceTokens(pushTokenType)
        // Tokens that are not stored are ignored; e.g. {a,b} minus [b,x] saves {a}.
        preferences.edit().putStringSet(pushTokenType.value, current - tokens.toSet()).apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    /**
     * Sums across every PushTokenType, so a token stored under two types counts twice.
     */
    internal fun getDeviceTokenCount(): Int {
        var result = 0
        for (tokenType in PushTokenType.values()) {
            result += getDeviceTokens(tokenType).size
        }
        return result
    }

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // The set is copied because the one getStringSet returns must not be modified; a missing
        // key gives an empty set.
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet() ?: emptySet()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        // All removals share one editor and one apply; unlike clearAll, this keeps the
        // last-deleted timestamp.
        val editor = preferences.edit()
        for (tokenType in PushTokenType.values()) {
            editor.remove(tokenType.value);
        }
        editor.apply()
    }

    internal fun getDeviceTokenLastDeletedAt(): Long {
        // Returns 0 when no timestamp was ever stored.
        return preferences.getLong("device_token_last_deleted_at", 0)
    }

    internal fun setDeviceTokenLastDeletedAt(value: Long) {
        preferences.edit().putLong("device_token_last_deleted_at", value).apply()
    }
}

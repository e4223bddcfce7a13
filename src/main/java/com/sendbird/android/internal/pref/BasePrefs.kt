/*
 * Shared key-value access over a nullable SharedPreferences that each implementing object
 * supplies; while preferences is null, every helper does nothing or returns null. Getters check
 * contains first, so a key that was never written is told apart from a stored default. Writers use
 * apply, so a change is visible in memory at once and reaches disk later.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

internal interface BasePrefs {
    val PREFERENCE_FILE_NAME: String
    val preferences: SharedPreferences?

    fun init(context: Context): Boolean

    private fun BasePrefs.logIfRunningInMain() {
    }

    /**
     * The contains check means no editor is opened when the key is absent.
     */
    fun remove(key: String) {
        logIfRunningInMain()
        preferences?.let { pref ->
            if (pref.contains(key)) {
                pref.edit().remove(key).apply()
            }
        }
    }

    /**
     * Removes every key in this file, not just the ones this interface knows.
     */
    fun clearAll() {
        logIfRunningInMain()
        preferences?.edit()?.clear()?.apply()
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain()
        preferences?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Returns null both before init and for a key that was never written; a stored value comes
     * back as written.
     */
    fun getString(key: String): String? {
        logIfRunningInMain()
        return preferences?.let { pref ->
            if (pref.contains(key).not()) {
                return null
            }

            return pref.getString(key, "")
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain()
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * The nullable Boolean lets a caller such as the migration skip an unset key instead of
     * copying a false default.
     */
    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain()
        return preferences?.let { pref ->
            if (pref.contains(key).not()) {
                return null
            }

            return pref.getBoolean(key, false)
        }
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain()
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    /**
     * A stored 0 returns 0, while a missing key returns null.
     */
    fun getInt(key: String): Int? {
        logIfRunningInMain()
        return preferences?.let { pref ->
            logIfRunningInMain()
            if (pref.contains(key).not()) {
                return null
            }

            return pref.getInt(key, 0)
        }
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain()
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    /**
     * Same rule as getInt: absence is null, a stored 0 is 0.
     */
    fun getLong(key: String): Long? {
        logIfRunningInMain()
        return preferences?.let { pref ->
            if (pref.contains(key).not()) {
                return null
            }

            return pref.getLong(key, 0)
        }
    }
}

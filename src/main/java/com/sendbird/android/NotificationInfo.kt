/*
 * Builds notification settings from a server JSON object and writes them back to JSON under the
 * same keys. Each field is read through getOrNullAs, so a missing key, a JSON null or a wrong type
 * falls back to a default or null instead of throwing. An enabled payload also sets a persistent
 * flag in local prefs during construction.
 */
package com.sendbird.android

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.putIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

public class NotificationInfo internal constructor(
    json: JsonObject
) {
    public val isEnabled: Boolean = json.getOrNullAs<Boolean>("enabled") { it.asBoolean } ?: false
    /**
     * A LinkedHashMap keeps the channels in the order of the JSON object; each value goes through
     * convertOrNull before putIfNonNull.
     */
    public val feedChannels: Map<String, String> = run {
        val map = LinkedHashMap<String, String>()
        (json.getOrNullAs<JsonObject>("feed_channels") { it.asJsonObject } ?: JsonObject())
            .entrySet().forEach { (key, value) ->
                map.putIfNonNull(key, value.convertOrNull<String> { it.asString })
            }
        map
    }
    public val templateListToken: String? =
        json.getOrNullAs<String>("template_list_token") { it.asString }
    /**
     * Stays 0 when the key is absent or not convertible to a long.
     */
    public val settingsUpdatedAt: Long =
        json.getOrNullAs<Long>("settings_updated_at") { it.asLong } ?: 0L

    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    /**
     * This runs after the property initializers above, so isEnabled is already read; it only ever
     * sets the flag to true and never clears it.
     */
    init {
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, settingsUpdatedAt=$settingsUpdatedAt)"
    }

    public fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("enabled", isEnabled)
        // An empty channel map leaves the key out, so a round trip can drop an empty
        // feed_channels.
        json.addIfNotEmpty("feed_channels", feedChannels)
        json.addIfNonNull("template_list_token", templateListToken)
        json.addProperty("settings_updated_at", settingsUpdatedAt)
        return json
    }
}

/**
 * Converts this element with [convert]; a failed conversion yields null and is logged
 * unless the element is a JSON null.
 */
private inline fun <reified T> JsonElement.convertOrNull(convert: (JsonElement) -> T): T? =
    try {
        convert(this)
    } catch (e: Exception) {
        // A JSON null value means absence, so only other mismatches are logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }

/**
 * Reads [key] as [T]: primitives go through [convert], objects and arrays are cast directly,
 * anything else (missing key, JSON null, failed cast) yields null.
 */
private inline fun <reified T> JsonObject.getOrNullAs(key: String, convert: (JsonElement) -> T): T? {
    if (!has(key)) return null
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> element.convertOrNull<T>(convert)
            is JsonObject -> element as T
            is JsonArray -> element as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

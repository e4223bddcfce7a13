package com.sendbird.android.channel

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.putIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Data transfer object for a notification
 */
public class NotificationData(obj: JsonObject) {
    /**
     * Notification label
     */
    public val label: String = obj.getOrNull("label") { it.asString } ?: ""

    /**
     * Notification template key
     */
    public val templateKey: String = obj.getOrNull("template_key") { it.asString } ?: ""

    /**
     * Notification template variables
     */
    public val templateVariables: Map<String, String> =
        (obj.getOrNull("template_variables") { it.asJsonObject } ?: JsonObject())
            .entrySet()
            .fold(mutableMapOf()) { hashMap, (key, jsonElement) ->
                hashMap.apply { putIfNonNull(key, jsonElement.toOrNull { it.asString }) }
            }

    /**
     * Notification tags
     */
    public val tags: List<String> =
        obj.getOrNull("tags") { it.asJsonArray }?.mapNotNull { it.toOrNull { element -> element.asString } }
            ?: emptyList()

    /**
     * @suppress
     */
    override fun toString(): String =
        "NotificationData(" +
            "label='$label', " +
            "templateKey='$templateKey', " +
            "templateVariables=$templateVariables, " +
            "tags=$tags" +
            ")"
}

/**
 * Converts this element with [convert], logging and returning null when the conversion fails.
 */
private inline fun <reified T> JsonElement.toOrNull(convert: (JsonElement) -> T): T? =
    try {
        // asString also accepts number and boolean primitives, so a template variable value of 5
        // becomes "5".
        convert(this)
    } catch (e: Exception) {
        // JsonNull is treated as an ordinary absent value, so only real type mismatches are
        // logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }

/**
 * Reads the value under [key]; primitives go through [convert], objects and arrays are cast directly.
 * Any failure is logged and yields null.
 */
private inline fun <reified T> JsonObject.getOrNull(key: String, convert: (JsonElement) -> T): T? {
    // A missing key yields null without logging.
    if (!has(key)) return null
    return try {
        // Objects and arrays skip [convert] and are cast to the reified type, so a mismatch such
        // as an object under "label" throws and reaches the catch below. JsonNull takes the else
        // branch and yields null.
        when (get(key)) {
            is JsonPrimitive -> get(key).toOrNull(convert)
            is JsonObject, is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/*
 * Reads an optional "last_updated_at" value from a JSON object into a Long and can write it back
 * under the same key. A missing key, a JSON null or any parse failure leaves the value at 0, and
 * failures are logged rather than thrown.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class UIKitConfigInfo(json: JsonObject?) {
    val lastUpdatedAt: Long

    init {
        var parsed: Long? = null
        if (json != null && json.has("last_updated_at")) {
            try {
                val element = json.get("last_updated_at")
                if (element is JsonPrimitive) {
                    try {
                        // Gson's asLong parses a numeric string too, so "123" gives 123, while
                        // "abc" throws and is logged here.
                        parsed = element.asLong
                    } catch (e: Exception) {
                        Logger.dev("Json parse expected : Long, actual: $element")
                    }
                } else if (element is JsonObject || element is JsonArray) {
                    // An object or array is not a number; the failing cast is logged below.
                    parsed = element as Long
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // With a null json, a JsonNull value or a failed parse, this gives 0.
        lastUpdatedAt = parsed ?: 0L
    }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("last_updated_at", lastUpdatedAt)
        }
    }
}

/*
 * Pairs a session key with its services and converts it to and from a JSON object that stores the
 * services as one comma-joined string of their values. Parsing reads each field on its own and
 * logs any failure. It returns null unless both fields were read.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class SessionKeyInfo(val sessionKey: String, val services: List<Service>) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("session_key", sessionKey)
        // Example: services with values "a" and "b" are written as "a,b".
        addProperty("services", services.joinToString(",") { it.value })
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            var sessionKey: String? = null
            var services: List<Service>? = null

            kotlin.runCatching {
                sessionKey = json.getStringOrNull("session_key")
            }.onFailure {
                Logger.d(it)
            }

            kotlin.runCatching {
                // Entries that Service.from maps to null are dropped, so an unknown value shortens
                // the list instead of failing the parse.
                services = json.getStringOrNull("services")?.split(",")?.mapNotNull { value ->
                    Service.from(value)
                }
            }.onFailure {
                Logger.d(it)
            }

            // A missing or unreadable field leaves its variable null, which makes the whole result
            // null.
            return if (sessionKey != null && services != null) SessionKeyInfo(sessionKey!!, services!!) else null
        }

        // Reads a primitive as a string; objects and arrays fail the cast and are reported by the caller.
        private fun JsonObject.getStringOrNull(key: String): String? {
            if (!has(key)) return null
            return when (val element = get(key)) {
                is JsonPrimitive -> try {
                    element.asString
                } catch (e: Exception) {
                    Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                    null
                }
                is JsonObject, is JsonArray -> element as String
                else -> null
            }
        }
    }
}

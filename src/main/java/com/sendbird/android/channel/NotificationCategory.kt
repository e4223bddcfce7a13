/*
 * Builds a notification category from a JSON object by reading id, name and is_default through a
 * reader that returns null instead of throwing, then falls back to 0, an empty string and false.
 * customType is derived from those fields, and toJson writes them back under the same keys.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A representation of notification category.
 */
public class NotificationCategory internal constructor(obj: JsonObject) {

    /**
     * A missing, null or unconvertible id becomes 0; for example, "id": "abc" fails asLong, is
     * logged and ends up as 0L.
     */
    public val id: Long = parseValue<Long>(obj, "id") ?: 0L
    public val name: String = parseValue<String>(obj, "name") ?: ""
    public val isDefault: Boolean = parseValue<Boolean>(obj, "is_default") ?: false
    public val customType: String by lazy {
        // A default category gives "*" whatever its id; otherwise the id's decimal text is used,
        // so id 42 gives "42".
        if (isDefault) {
            "*"
        } else {
            id.toString()
        }
    }

    /**
     * Primitives convert through the Gson accessor matching T, objects and arrays are cast to T,
     * and a missing key, JSON null or unlisted type gives null.
     */
    private inline fun <reified T: Any> parseValue(obj: JsonObject, key: String): T? {
        if (!obj.has(key)) {
            return null
        }
        return try {
            when (obj.get(key)) {
                is JsonPrimitive -> {
                    val value = obj.get(key)
                    try {
                        when (T::class) {
                            Byte::class -> value.asByte as T
                            Short::class -> value.asShort as T
                            Int::class -> value.asInt as T
                            Long::class -> value.asLong as T
                            Float::class -> value.asFloat as T
                            Double::class -> value.asDouble as T
                            BigDecimal::class -> value.asBigDecimal as T
                            BigInteger::class -> value.asBigInteger as T
                            Char::class -> value.asCharacter as T
                            String::class -> value.asString as T
                            Boolean::class -> value.asBoolean as T
                            JsonObject::class -> value.asJsonObject as T
                            JsonPrimitive::class -> value.asJsonPrimitive as T
                            JsonArray::class -> value.asJsonArray as T
                            JsonNull::class -> value.asJsonNull as T
                            JsonElement::class -> value as T
                            else -> null
                        }
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            // Logs the expected type and the raw value, for example a non-numeric
                            // string read as Long.
                            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $value")
                        }
                        null
                    }
                }
                is JsonObject -> obj.get(key) as T
                is JsonArray -> obj.get(key) as T
                else -> null
            }
        } catch (e: Exception) {
            // Catches failed casts from the object and array branches, such as an object read as
            // Long.
            Logger.d(e)
            null
        }
    }

    /**
     * Writes only the three parsed fields, because customType is derived again from id and
     * isDefault.
     */
    internal fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("id", id)
        obj.addProperty("name", name)
        obj.addProperty("is_default", isDefault)
        return obj
    }
    override fun toString(): String {
        return "NotificationFilter(id='${id}', name='${name}', isDefault=${isDefault}, customType=${customType})"
    }

}

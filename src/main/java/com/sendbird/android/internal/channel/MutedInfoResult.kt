/*
 * Parses a muted-state JSON object into read-only typed properties, all set once in the init
 * block. Each key goes through valueAs, which sends primitive values to convert for the Gson
 * accessor matching the requested class. A key that is absent or cannot be read becomes null, and
 * init replaces that with false or -1. Read errors are logged and not thrown.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.reflect.KClass
import java.math.BigDecimal
import java.math.BigInteger

internal class MutedInfoResult(obj: JsonObject) {
    val isMuted: Boolean
    val description: String?
    val startAt: Long
    val endAt: Long
    val remainingDuration: Long

    /**
     * Picks the Gson accessor for the requested class. A class not listed yields null, and an
     * accessor that cannot read the element throws, which valueAs catches.
     */
    private fun convert(element: JsonElement, type: KClass<*>): Any? =
        when (type) {
            Byte::class -> element.asByte
            Short::class -> element.asShort
            Int::class -> element.asInt
            Long::class -> element.asLong
            Float::class -> element.asFloat
            Double::class -> element.asDouble
            BigDecimal::class -> element.asBigDecimal
            BigInteger::class -> element.asBigInteger
            Char::class -> element.asCharacter
            String::class -> element.asString
            Boolean::class -> element.asBoolean
            JsonObject::class -> element.asJsonObject
            JsonPrimitive::class -> element.asJsonPrimitive
            JsonArray::class -> element.asJsonArray
            JsonNull::class -> element.asJsonNull
            JsonElement::class -> element
            else -> null
        }

    // Reads the value under key as the given type; null when the key is missing or the value does not fit.
    private inline fun <reified T : Any> valueAs(obj: JsonObject, key: String, type: KClass<T>): T? {
        if (!obj.has(key)) return null
        return try {
            // A JsonNull value is neither an object, an array nor a primitive, so it falls to the
            // else branch and yields null.
            when (obj.get(key)) {
                is JsonObject, is JsonArray -> obj.get(key) as T
                is JsonPrimitive -> {
                    try {
                        // For example, "start_at": "abc" makes asLong throw NumberFormatException,
                        // so the field reads as null.
                        convert(obj.get(key), type) as T
                    } catch (e: Exception) {
                        if (obj.get(key) !is JsonNull) Logger.dev("Json parse expected : ${type.simpleName}, actual: ${obj.get(key)}")
                        null
                    }
                }

                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    init {
        // A missing or unreadable flag counts as not muted.
        isMuted = valueAs(obj, "is_muted", Boolean::class) ?: false
        description = valueAs(obj, "description", String::class)
        // -1 marks a time the payload did not supply or that was not a number.
        startAt = valueAs(obj, "start_at", Long::class) ?: DEFAULT_MUTE_VALUE
        endAt = valueAs(obj, "end_at", Long::class) ?: DEFAULT_MUTE_VALUE
        remainingDuration = valueAs(obj, "remaining_duration", Long::class) ?: DEFAULT_MUTE_VALUE
    }

    override fun toString(): String {
        return "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
    }

    companion object {
        private const val DEFAULT_MUTE_VALUE: Long = -1L
    }
}

// Stand-in for the chat SDK's typed JSON readers (not served): read a field or element as a given type, null
// when it is absent, JSON null or of another type; and the message text for a missing required field.
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.reflect.KClass

@PublishedApi
internal fun JsonElement.convertTo(type: KClass<*>): Any? = try {
    when (type) {
        JsonElement::class -> this
        JsonObject::class -> takeIf { it.isJsonObject }?.asJsonObject
        JsonArray::class -> takeIf { it.isJsonArray }?.asJsonArray
        JsonPrimitive::class -> takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        JsonNull::class -> takeIf { it.isJsonNull }
        else -> if (!isJsonPrimitive) null else when (type) {
            String::class -> asString
            Boolean::class -> asJsonPrimitive.takeIf { it.isBoolean }?.asBoolean ?: asString.toBooleanStrictOrNull()
            Long::class -> asLong
            Int::class -> asInt
            Double::class -> asDouble
            Float::class -> asFloat
            Short::class -> asShort
            Byte::class -> asByte
            else -> null
        }
    }
} catch (e: Exception) {
    null
}

/** This element as [T], or null. */
inline fun <reified T> JsonElement.convert(): T? = convertTo(T::class) as T?

/** Field [key] as [T], or null. */
inline fun <reified T> JsonObject.extract(key: String): T? = get(key)?.convert<T>()

/** Like [convert], for a nullable [T]: `parseAs<String?>()`. */
inline fun <reified T> JsonElement.parseAs(): T = convertTo(T::class) as T

/** Like [extract], for a nullable [T]: `parseAs<Long?>("ts")`. */
inline fun <reified T> JsonObject.parseAs(key: String): T = get(key)?.convertTo(T::class) as T

fun messageBuilder(type: String, key: String, json: JsonObject): String =
    "Expected a $type at \"$key\" but it is missing or of another type in $json"

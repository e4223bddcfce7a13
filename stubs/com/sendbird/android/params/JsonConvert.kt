// Stand-in for the chat SDK's JSON value conversion used when params are read back from JSON (not served).
package com.sendbird.android.params

import com.google.gson.JsonElement

/** The primitive as [T] (String, Int, Long, Boolean, Double), or null for another type. */
internal inline fun <reified T> JsonElement.convertTo(): T? = when (T::class) {
    String::class -> asString as T
    Int::class -> asInt as T
    Long::class -> asLong as T
    Boolean::class -> asBoolean as T
    Double::class -> asDouble as T
    else -> null
}

/*
 * Converts JSON-RPC objects with keys id, jsonrpc, method and params to and from
 * RelayDTO.ProposeSession.Request through Moshi. fromJson reads the keys in any order and clears
 * one mask bit for each of id, jsonrpc and method that it finds. If all three arrived, it calls
 * the primary constructor. Otherwise it calls the reflective default-argument constructor cached
 * in constructorRef, so the absent ones take their defaults. params is required on both paths, and
 * toJson writes all four keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_ProposeSession_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.ProposeSession.Request>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")
    @JvmField
    val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    @JvmField
    val nullableParamsAdapter: JsonAdapter<RelayDTO.ProposeSession.Request.Params> =
        moshi.adapter(RelayDTO.ProposeSession.Request.Params::class.java, emptySet(), "params")
    @Volatile
    @JvmField
    var constructorRef: Constructor<RelayDTO.ProposeSession.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Request {
        // Starts at 0L because id is a primitive; if the key is absent, its mask bit stays set and
        // the constructor's default replaces this zero.
        var id: Long = 0L
        reader.beginObject()
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.ProposeSession.Request.Params? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, and a repeated known key overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("method", "method", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    params = nullableParamsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("params", "params", reader)
                    // params has no default value, so it has no mask bit
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, which means id, jsonrpc and method were all read,
        // so the casts below cannot fail.
        return if (mask == -8) {
            RelayDTO.ProposeSession.Request(
                id = id,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader))
        } else {
            // Each bit that is still set makes the synthetic constructor use that parameter's
            // default; for example, a missing method key leaves mask at -5. The trailing null
            // fills the constructor's marker parameter.
            val constructor = this.constructorRef ?: RelayDTO.ProposeSession.Request::class.java
                .getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, RelayDTO.ProposeSession.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            constructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        nullableParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the result: 21 for the prefix, 31 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RelayDTO.ProposeSession.Request").append(')')
    }
}

/*
 * Converts JSON-RPC result objects with keys id, jsonrpc and result to and from
 * RelayDTO.ProposeSession.Result.Acknowledgement through Moshi. Only jsonrpc has a default, so
 * fromJson tracks it with a single mask bit. A missing id or result raises missingProperty on
 * either constructor path. Unknown keys are skipped, and toJson writes the three keys in a fixed
 * order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_ProposeSession_Result_AcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.ProposeSession.Result.Acknowledgement>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")
    @JvmField
    val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")
    @Volatile
    @JvmField
    var constructorRef: Constructor<RelayDTO.ProposeSession.Result.Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Result.Acknowledgement {
        reader.beginObject()
        // Kept nullable so that an absent id is detected and reported instead of silently becoming
        // zero.
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // id has no default value, so it has no mask bit
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // The bit with value 2 is the second bit, which matches jsonrpc's position as
                    // the second constructor parameter; this is how the synthetic constructor maps
                    // mask bits to parameters.
                    mask = mask and 2.inv()
                }
                2 -> {
                    result = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                    // result has no default value, so it has no mask bit
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -3, so jsonrpc was read and the plain constructor needs no
        // default.
        return if (mask == -3) {
            RelayDTO.ProposeSession.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result ?: throw Util.missingProperty("result", "result", reader))
        } else {
            // Reached only when jsonrpc is absent: the set bit tells the synthetic constructor to
            // use its default, and the null passed for jsonrpc is ignored.
            val constructor = this.constructorRef ?: RelayDTO.ProposeSession.Result.Acknowledgement::class.java
                .getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc,
                result ?: throw Util.missingProperty("result", "result", reader),
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Result.Acknowledgement?) {
        if (value == null) {
            // Only non-null values are written; callers that need null output must wrap this
            // adapter in nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * 68 is the exact length of the result: 21 for the prefix, 46 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("RelayDTO.ProposeSession.Result.Acknowledgement").append(')')
    }
}

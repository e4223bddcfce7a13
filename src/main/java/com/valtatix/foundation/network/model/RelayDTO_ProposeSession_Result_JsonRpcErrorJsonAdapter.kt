/*
 * Converts JSON-RPC error replies with keys jsonrpc, error and id to and from
 * RelayDTO.ProposeSession.Result.JsonRpcError through Moshi. The error object is handed to the
 * adapter that Moshi supplies for RelayDTO.Error. fromJson gives only jsonrpc a mask bit, since it
 * alone has a default; error and id must be present, or missingProperty is thrown. toJson writes
 * the keys in the same order as options.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_ProposeSession_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.ProposeSession.Result.JsonRpcError>() {
    /**
     * This order must match the when cases in fromJson: jsonrpc is 0, error is 1 and id is 2.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    @JvmField
    val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")
    @JvmField
    val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    @Volatile
    @JvmField
    var constructorRef: Constructor<RelayDTO.ProposeSession.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Result.JsonRpcError {
        reader.beginObject()
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // Bit 1 belongs to jsonrpc because it is the first constructor parameter.
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for error is rejected here; a missing error key is handled
                    // separately and caught after the loop.
                    error = errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                    // error has no default value, so it has no mask bit
                }
                2 -> {
                    id = nullableLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // id has no default value, so it has no mask bit
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -2, which means jsonrpc was read and no default is needed.
        return if (mask == -2) {
            RelayDTO.ProposeSession.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader))
        } else {
            // Reached only when jsonrpc is absent: the synthetic constructor sees bit 1 set and
            // uses jsonrpc's default. Later calls reuse the lookup cached in the volatile field.
            val constructor = this.constructorRef ?: RelayDTO.ProposeSession.Result.JsonRpcError::class.java
                .getDeclaredConstructor(String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            constructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Result.JsonRpcError?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 65 is the exact length of the result: 21 for the prefix, 43 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("RelayDTO.ProposeSession.Result.JsonRpcError").append(')')
    }
}

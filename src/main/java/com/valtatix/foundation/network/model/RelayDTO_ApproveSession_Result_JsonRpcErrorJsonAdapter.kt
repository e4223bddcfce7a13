/*
 * Converts a JSON-RPC error reply to session approval (jsonrpc, error object, id) to and from JSON
 * with Moshi, passing the nested error object to Moshi's adapter for Error. fromJson matches keys
 * in any order, notes whether the defaulted jsonrpc was seen, and requires error and id.
 * Construction then goes through the primary constructor, or through a cached reflective one that
 * supplies jsonrpc's default.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Result.JsonRpcError
import com.valtatix.foundation.network.model.RelayDTO.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RelayDTO_ApproveSession_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonRpcError>() {
    /**
     * Here jsonrpc is index 0 and id is index 2, so the when branches are numbered differently
     * from the other two adapters.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    @JvmField
    val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    @JvmField
    val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
            "error")

    @JvmField
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    @Volatile
    @JvmField
    var constructorRef: Constructor<JsonRpcError>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JsonRpcError? {
        var jsonrpc: String? = null
        var error: Error? = null
        var id: Long? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // jsonrpc is the first constructor parameter, bit 0, and -1 with that bit
                    // cleared is -2.
                    mask = -2
                }
                1 -> error = errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                // A repeated key overwrites the earlier value, and a JSON null throws
                // unexpectedNull.
                2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaulted "jsonrpc" property was present: call the primary constructor directly.
        return if (mask == -2) {
            JsonRpcError(
                    jsonrpc = jsonrpc as String,
                    error = error ?: throw Util.missingProperty("error", "error", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // Used only when jsonrpc was missing, which leaves mask at -1 so its default applies;
            // the lookup is stored in constructorRef and reused by later calls.
            val localConstructor: Constructor<JsonRpcError> = this.constructorRef ?: JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
                    Error::class.java, Long::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    jsonrpc,
                    error ?: throw Util.missingProperty("error", "error", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: JsonRpcError?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, jsonrpc included even when it holds its default, in the order of
        // the constructor parameters.
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RelayDTO.ApproveSession.Result.JsonRpcError" + ")"
    }
}

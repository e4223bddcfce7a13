/*
 * Maps the error form of a batch-subscribe result, with jsonrpc, error and id fields, to and from
 * RelayDTO.BatchSubscribe.Result.JsonRpcError. The nested error object goes to whatever adapter
 * Moshi supplies for RelayDTO.Error, so that adapter's parsing rules apply inside this one.
 * fromJson tracks only jsonrpc in mask0, since it is the one defaulted field. It then builds the
 * object through the primary constructor or a cached default-filling constructor. toJson writes
 * the three fields in the same order as the options list.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_BatchSubscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.JsonRpcError>() {
    /**
     * Here jsonrpc is index 0, so its mask bit is bit 0, not bit 1 as in the acknowledgement
     * adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
            emptySet(), "error")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorCache:
            Constructor<RelayDTO.BatchSubscribe.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Result.JsonRpcError {
        // Bit 0 stands for jsonrpc; error and id have no bits because they are required.
        var mask0 = -1
        var id: Long? = null
        var error: RelayDTO.Error? = null
        var jsonrpc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    // Clearing bit 0 turns -1 into -2, the value the check after the loop expects.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // No exception is caught here, so a failure inside the nested error object
                    // propagates out of fromJson.
                    error = errorAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                2 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // All properties with defaults were read, so the primary constructor can be used
        if (mask0 == -2) {
            // The arguments follow the constructor's order (jsonrpc, error, id), which differs
            // from the order the local variables are declared in.
            return RelayDTO.BatchSubscribe.Result.JsonRpcError(jsonrpc as String, error ?: throw Util.missingProperty("error", "error", reader), id ?: throw Util.missingProperty("id", "id", reader))
        }
        // Otherwise use the synthetic constructor that fills in the defaults for unset bits
        val localConstructor: Constructor<RelayDTO.BatchSubscribe.Result.JsonRpcError> = constructorCache ?: run {
            val constructor = RelayDTO.BatchSubscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                String::class.java,
                RelayDTO.Error::class.java,
                java.lang.Long.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = constructor
            constructor
        }
        val errorValue: RelayDTO.Error = error ?: throw Util.missingProperty("error", "error", reader)
        val idValue: Long = id ?: throw Util.missingProperty("id", "id", reader)
        // When jsonrpc is absent it is passed as null with bit 0 still set, so the constructor
        // substitutes its default.
        return localConstructor.newInstance(jsonrpc, errorValue, idValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.BatchSubscribe.Result.JsonRpcError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("error")
            errorAdapter.toJson(writer, value_.error)
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }

    override fun toString(): String = java.lang.StringBuilder(65).apply {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.BatchSubscribe.Result.JsonRpcError")
        append(')')
    }.toString()
}

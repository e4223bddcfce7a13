/*
 * Converts a JSON-RPC error reply with "jsonrpc", "error" and "id" between JSON and
 * RelayDTO.Subscription.Result.JsonRpcError. fromJson reads keys in any order, skips unknown ones
 * and hands the nested error to its own adapter. It also tracks in a bitmask whether "jsonrpc" was
 * seen, since it is the only defaulted constructor parameter. That mask picks between the direct
 * constructor and the reflected Kotlin defaults constructor kept in constructorCache; toJson
 * writes the three fields in option order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_Subscription_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelayDTO.Subscription.Result.JsonRpcError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    /**
     * The nested "error" object is handed whole to the RelayDTO.Error adapter, which consumes its
     * value from the same reader.
     */
    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
            emptySet(), "error")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorCache:
            Constructor<RelayDTO.Subscription.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Bit 0 (value 1) matches jsonrpc, the first constructor parameter; it stays set unless
        // jsonrpc is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    // -1 and 1.inv() gives -2, which is the value tested after the loop.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }

                2 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means jsonrpc was present; error and id have no defaults, so both paths throw
        // missingProperty when either was absent.
        if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelayDTO.Subscription.Result.JsonRpcError(
                    jsonrpc = jsonrpc as String,
                    error = error ?: throw Util.missingProperty("error", "error", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?: RelayDTO.Subscription.Result.JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
                            RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        // The first lookup is stored for later calls; concurrent first calls may
                        // each perform the lookup before one of them stores it.
                        this.constructorCache = it
                    }
            // jsonrpc is null here and mask0 is still -1, so bit 0 makes the defaults constructor
            // substitute the declared default for jsonrpc; the trailing null fills the
            // DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                    jsonrpc,
                    error ?: throw Util.missingProperty("error", "error", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Result.JsonRpcError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "RelayDTO.Subscription.Result.JsonRpcError" + ")"
}

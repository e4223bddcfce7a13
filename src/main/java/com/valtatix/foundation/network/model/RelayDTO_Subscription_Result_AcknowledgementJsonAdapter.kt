/*
 * Converts a subscription acknowledgement with "id", "jsonrpc" and "result" between JSON and
 * RelayDTO.Subscription.Result.Acknowledgement. fromJson reads the keys in any order and records
 * in a bitmask whether "jsonrpc" was present, since it is the one constructor parameter with a
 * default. That mask decides between calling the constructor directly and calling the Kotlin
 * defaults constructor by reflection. The reflected handle is cached in constructorCache across
 * calls, and toJson always writes all three fields.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_Subscription_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelayDTO.Subscription.Result.Acknowledgement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "result")

    @Volatile
    private var constructorCache:
            Constructor<RelayDTO.Subscription.Result.Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.Acknowledgement {
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        // Every bit starts set, meaning "use the default"; bit 1 (value 2) stands for jsonrpc, the
        // second constructor parameter, and is cleared once jsonrpc is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    // Example: -1 and 2.inv() is -3, the value checked after the loop.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means jsonrpc was read, so the ordinary constructor receives every value; id and
        // result have no defaults and are required on either path.
        if (mask0 == -3) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelayDTO.Subscription.Result.Acknowledgement(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    jsonrpc = jsonrpc as String,
                    result = result ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?: RelayDTO.Subscription.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // Here jsonrpc was absent, so it is passed as null and mask0 keeps bit 1 set, which
            // tells the defaults constructor to use the declared default; the final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    jsonrpc,
                    result ?: throw Util.missingProperty("result", "result", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Result.Acknowledgement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "RelayDTO.Subscription.Result.Acknowledgement" + ")"
}

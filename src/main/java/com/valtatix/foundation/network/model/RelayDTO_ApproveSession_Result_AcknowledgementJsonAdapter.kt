/*
 * Converts the acknowledgement for a session approval (id, jsonrpc, boolean result) to and from
 * JSON with Moshi. fromJson reads keys in any order and tracks only whether jsonrpc, the single
 * defaulted property, appeared; if id or result is missing, it throws. It then uses the primary
 * constructor, or a cached reflective one that supplies jsonrpc's default, and toJson writes the
 * three fields in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RelayDTO_ApproveSession_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<Acknowledgement>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc",
            "result")

    @JvmField
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    @JvmField
    val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    /**
     * Built for the primitive boolean type, which matches the constructor parameter looked up
     * below.
     */
    @JvmField
    val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "result")

    @Volatile
    @JvmField
    var constructorRef: Constructor<Acknowledgement>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Acknowledgement? {
        // Nullable rather than a 0L placeholder, because id has no default and its absence must be
        // reported by missingProperty.
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws unexpectedNull, and a repeated key overwrites
                // the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // -3 is -1 with bit 1 cleared, the bit for jsonrpc as the second constructor
                    // parameter; plain assignment gives the same value as masking because only
                    // this branch changes the mask.
                    mask = -3
                }
                2 -> result = resultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaulted "jsonrpc" property was present: call the primary constructor directly.
        return if (mask == -3) {
            Acknowledgement(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    jsonrpc = jsonrpc as String,
                    result = result ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            // Reached only when jsonrpc was absent, so mask stays -1 and the constructor fills in
            // jsonrpc's default; id and result must still be present or missingProperty throws
            // first.
            val localConstructor: Constructor<Acknowledgement> = this.constructorRef ?: Acknowledgement::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    jsonrpc,
                    result ?: throw Util.missingProperty("result", "result", reader),
                    mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Acknowledgement?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write null.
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RelayDTO.ApproveSession.Result.Acknowledgement" + ")"
    }
}

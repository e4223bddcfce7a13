/*
 * Converts a JSON-RPC session-approval request to and from JSON with Moshi, passing each field's
 * value to a child adapter built once in the constructor. fromJson matches keys in any order and
 * records in a bit mask which of the three defaulted properties (id, jsonrpc, method) appeared. It
 * then builds the Request through the primary constructor, or through a cached reflective
 * constructor that fills in the absent ones.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Request
import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RelayDTO_ApproveSession_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Request>() {
    /**
     * The key order fixes the indexes selectName returns (0 id, 1 jsonrpc, 2 method, 3 params), so
     * reordering it means renumbering the when branches.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc",
            "method", "params")

    @JvmField
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    /**
     * One adapter serves both the jsonrpc and method string fields.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    @JvmField
    val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java,
            emptySet(), "params")

    /**
     * Cached after the first lookup so later requests that lack a defaulted field skip
     * getDeclaredConstructor; volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Request>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Request? {
        var id: Long = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: Params? = null
        // All bits set means nothing has been seen yet; reading id, jsonrpc or method clears bit
        // 1, 2 or 4, and a repeated key only overwrites the value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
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
                // params has no bit because it is required, so its absence is caught by
                // missingProperty rather than by the mask.
                3 -> params = paramsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three defaulted properties were present: call the primary constructor directly.
        return if (mask == -8) {
            // -8 is -1 with the low three bits cleared, so all three values were read non-null and
            // the casts cannot fail.
            Request(
                    id = id,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Example: with only method missing, mask is -1 & ~1 & ~2 = -4, so bit 2 stays set and
            // the constructor substitutes method's default; the 0L placeholder for id is likewise
            // ignored when its bit is set.
            val localConstructor: Constructor<Request> = this.constructorRef ?: Request::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, String::class.java, Params::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(id, jsonrpc, method,
                    params ?: throw Util.missingProperty("params", "params", reader), mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RelayDTO.ApproveSession.Request" + ")"
    }
}

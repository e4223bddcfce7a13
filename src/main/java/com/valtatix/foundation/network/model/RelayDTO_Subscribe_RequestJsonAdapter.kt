/*
 * Converts RelayDTO.Subscribe.Request to and from a JSON object with the keys id, jsonrpc, method
 * and params. fromJson accepts keys in any order and records in a bit mask which of id, jsonrpc
 * and method arrived. It then calls either the plain constructor or Kotlin's synthetic defaults
 * constructor, so that absent fields take the class's declared defaults. toJson writes all four
 * keys in a fixed order. The reflective constructor lookup is cached per adapter instance.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscribe.Request>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 is id, 1 jsonrpc, 2 method and 3
     * params, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
      "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

    /**
     * One adapter serves both jsonrpc and method, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Subscribe.Request.Params> =
        moshi.adapter(RelayDTO.Subscribe.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorCache: Constructor<RelayDTO.Subscribe.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request {
        // A set bit marks a constructor parameter still to be defaulted: bit 0 is id, bit 1
        // jsonrpc and bit 2 method. params has no bit because it has no default.
        var mask0 = -1
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Subscribe.Request.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already clear changes nothing.
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    jsonrpc = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    method = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("method", "method", reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                // A JSON null fails here, while an absent params key fails only after the loop.
                3 -> params = this.paramsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0, 1 and 2 cleared equals 0xfffffff8, so all three defaultable fields came
        // from JSON and the !! assertions cannot fail.
        if (mask0 == (0xfffffff8).toInt()) {
            return RelayDTO.Subscribe.Request(
                id!!,
                jsonrpc!!,
                method!!,
                params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Example: a body holding only params leaves mask0 at -1, so the synthetic constructor
            // puts the declared defaults in place of the 0L and nulls passed for id, jsonrpc and
            // method.
            @Suppress("UNCHECKED_CAST") val constructorRef = this.constructorCache
                ?: RelayDTO.Subscribe.Request::class.java.getDeclaredConstructor(java.lang.Long::class.javaPrimitiveType, java.lang.String::class.java, java.lang.String::class.java, RelayDTO.Subscribe.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            return constructorRef.newInstance(
                if (id != null) id as Long else 0L,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Request?) {
        if (value == null) {
            // A null is refused rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("jsonrpc")
            this.stringAdapter.toJson(writer, value.jsonrpc)
            writer.name("method")
            this.stringAdapter.toJson(writer, value.method)
            writer.name("params")
            this.paramsAdapter.toJson(writer, value.params)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("RelayDTO.Subscribe.Request")
            append(')')
        }
    }
}

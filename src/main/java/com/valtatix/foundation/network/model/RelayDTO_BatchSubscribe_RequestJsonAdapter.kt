/*
 * Converts batch-subscribe requests between JSON objects and RelayDTO.BatchSubscribe.Request using
 * Moshi. The constructor builds one JsonReader.Options table and one delegate adapter per field
 * type, and fromJson and toJson reuse them on every call; jsonrpc and method share the string
 * adapter. fromJson accepts fields in any order and records in mask0 which defaulted fields were
 * present. It then calls either the primary constructor or a default-filling constructor, which it
 * finds by reflection and caches. toJson always writes all four fields in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_BatchSubscribe_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.BatchSubscribe.Request>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson: id is 0,
     * jsonrpc 1, method 2 and params 3. Reordering the list means changing the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
            "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.BatchSubscribe.Request.Params> =
            moshi.adapter(RelayDTO.BatchSubscribe.Request.Params::class.java, emptySet(), "params")

    /**
     * Filled by the first fromJson call that lacks a defaulted field and reused after that;
     * volatile so a constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorCache:
            Constructor<RelayDTO.BatchSubscribe.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Request {
        // Each bit that stays set marks a constructor parameter whose default must be used. Bits
        // 0, 1 and 2 belong to id, jsonrpc and method; params gets no bit because it has no
        // default.
        var mask0 = -1
        // Starts at 0L rather than null, so the reflective call below always receives a non-null
        // long for the primitive parameter. When id is absent, bit 0 stays set and the constructor
        // uses its default instead.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.BatchSubscribe.Request.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values. A repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null is rejected here rather than treated as an absent
                        // field.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0, so a mask of -1 becomes -2.
                    j@ mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    params = paramsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // All properties with defaults were read, so the primary constructor can be used
        if (mask0 == -8) {
            // -8 is -1 with bits 0 to 2 cleared, meaning all three defaulted fields were read.
            // params is still required, so a missing params throws missingProperty.
            return RelayDTO.BatchSubscribe.Request(id as Long, jsonrpc as String, method as String, params ?: throw Util.missingProperty("params", "params", reader))
        }
        // Otherwise use the synthetic constructor that fills in the defaults for unset bits
        val localConstructor = constructorCache ?: {
            val constructor = RelayDTO.BatchSubscribe.Request::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE,
                String::class.java,
                String::class.java,
                RelayDTO.BatchSubscribe.Request.Params::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = constructor
            constructor
        }()
        val paramsValue: RelayDTO.BatchSubscribe.Request.Params = params ?: throw Util.missingProperty("params", "params", reader)
        // params is checked before the call because it has no default. The last two arguments are
        // the mask and the null marker that the default-filling constructor's signature takes.
        return localConstructor.newInstance(id, jsonrpc, method, paramsValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.BatchSubscribe.Request?) {
        // Null values are refused; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            paramsAdapter.toJson(writer, value_.params)
            writer.endObject()
        }
    }

    override fun toString(): String = java.lang.StringBuilder(53).apply {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.BatchSubscribe.Request")
        append(')')
    }.toString()
}

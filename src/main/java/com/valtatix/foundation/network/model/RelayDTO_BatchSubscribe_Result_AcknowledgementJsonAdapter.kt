/*
 * Reads and writes the acknowledgement form of a batch-subscribe result: an object with id,
 * jsonrpc and a list of strings under result. Delegate adapters for Long, String and List<String>
 * are built once from the Moshi instance and reused by fromJson and toJson. In fromJson only
 * jsonrpc has a default, so mask0 tracks just that field, while id and result must be present. The
 * mask test then chooses between the primary constructor and a default-filling constructor found
 * by reflection and cached in constructorCache.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_BatchSubscribe_Result_AcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.Acknowledgement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "jsonrpc")

    /**
     * Built from a parameterized List<String> type so Moshi resolves a list adapter with string
     * elements rather than a raw list.
     */
    private val resultAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "result")

    @Volatile
    private var constructorCache:
            Constructor<RelayDTO.BatchSubscribe.Result.Acknowledgement>? = null

    override fun fromJson(
        reader: JsonReader
    ): RelayDTO.BatchSubscribe.Result.Acknowledgement {
        // Only bit 1, for jsonrpc, is ever cleared. The bits for id and result stay set because
        // those parameters have no default.
        var mask0 = -1
        var id: Long? = null
        var jsonrpc: String? = null
        var result: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // A JSON null for id fails here; an id that is absent altogether fails
                        // later with missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    // Clears bit 1, turning -1 into -3, which is the value tested after the loop.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // All properties with defaults were read, so the primary constructor can be used
        if (mask0 == -3) {
            // Reached only when jsonrpc was read. id and result are still checked because they
            // have no defaults.
            return RelayDTO.BatchSubscribe.Result.Acknowledgement(id ?: throw Util.missingProperty("id", "id", reader), jsonrpc as String, result ?: throw Util.missingProperty("result", "result", reader))
        }
        // Otherwise use the synthetic constructor that fills in the defaults for unset bits
        val localConstructor: Constructor<RelayDTO.BatchSubscribe.Result.Acknowledgement> = constructorCache ?: run {
            val constructor = RelayDTO.BatchSubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = constructor
            constructor
        }
        // The required values are checked before the reflective call, so a missing id or result
        // raises missingProperty rather than a reflection error.
        val idValue: Long = id ?: throw Util.missingProperty("id", "id", reader)
        val resultValue: List<String> = result
            ?: throw Util.missingProperty("result", "result", reader)
        // jsonrpc may be null here; with bit 1 still set, the constructor ignores it and uses its
        // default.
        return localConstructor.newInstance(idValue, jsonrpc, resultValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.BatchSubscribe.Result.Acknowledgement?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("result")
            resultAdapter.toJson(writer, value_.result)
            writer.endObject()
        }
    }

    override fun toString(): String = java.lang.StringBuilder(68).apply {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.BatchSubscribe.Result.Acknowledgement")
        append(')')
    }.toString()
}

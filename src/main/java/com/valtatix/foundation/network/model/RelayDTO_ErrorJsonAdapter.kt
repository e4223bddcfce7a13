/*
 * Converts a JSON object holding a numeric code and a message into RelayDTO.Error and back. Both
 * fields are required and have no defaults. So fromJson needs no mask or reflective constructor
 * and calls the primary constructor directly once the object is closed.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun fromJson(reader: JsonReader): RelayDTO.Error {
        // Both start null so that, after the loop, an absent field can be told apart from one that
        // was present.
        var code: Long? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = longAdapter.fromJson(reader)
                    if (code == null) {
                        // A JSON null for code is rejected here; a code that is absent altogether
                        // is reported by missingProperty after the loop.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // The missing fields are checked in order, so an object lacking both reports code first.
        return RelayDTO.Error(code ?: throw Util.missingProperty("code", "code", reader), message
                ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Error?) {
        // Only non-null values are accepted; callers must use nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Fields are always written in the order code, then message.
            writer.beginObject()
            writer.name("code")
            longAdapter.toJson(writer, value_.code)
            writer.name("message")
            stringAdapter.toJson(writer, value_.message)
            writer.endObject()
        }
    }

    override fun toString(): String = java.lang.StringBuilder(36).apply {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Error")
        append(')')
    }.toString()
}

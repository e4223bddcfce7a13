/*
 * Maps SignAndExecute.Status to and from a JSON object with the single key status, using Moshi.
 * fromJson skips any other key, so {} or {"other":1} both give Status(null). toJson writes only
 * the status key.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SignAndExecute_StatusJsonAdapter(moshi: Moshi) : JsonAdapter<SignAndExecute.Status>() {

    /**
     * Index 0 is the only match fromJson handles. Every other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.Status)"

    override fun fromJson(reader: JsonReader): SignAndExecute.Status {
        var STATUS: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated status key leaves the last value read.
                0 -> STATUS = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed to skip an unknown pair, so the loop starts again on
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SignAndExecute.Status(STATUS)
    }

    override fun toJson(writer: JsonWriter, value_: SignAndExecute.Status?) {
        // This adapter has no way to write a null Status on its own, which is why the message
        // points to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}

/*
 * Converts XRPLSignTransaction.TakerPays to and from a JSON object with the keys currency, issuer
 * and value, all three read and written as nullable strings through one shared string adapter.
 * fromJson gathers the fields in whatever order they arrive and builds the object only after the
 * JSON object ends, while toJson writes the keys back in a fixed order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

public class XRPLSignTransaction_TakerPaysJsonAdapter(moshi: Moshi) :
    JsonAdapter<XRPLSignTransaction.TakerPays>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so 0 is
     * currency, 1 issuer and 2 value; reordering this list means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("currency", "issuer", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("XRPLSignTransaction.TakerPays")
        append(')')
    }

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): XRPLSignTransaction.TakerPays {
        var currency: String? = null
        var issuer: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and a key that never appears leaves
            // its field null in the result.
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader)
                1 -> issuer = stringAdapter.fromJson(reader)
                2 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XRPLSignTransaction.TakerPays(
            currency = currency,
            issuer = issuer,
            value = value,
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: XRPLSignTransaction.TakerPays?) {
        // Null input is refused here, so a nullable TakerPays has to be written through this
        // adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

/*
 * Maps SignAndExecute.CoinBalanceChange to and from a JSON object keyed owner, coin_type and
 * amount, using Moshi adapters. fromJson accepts the keys in any order, skips keys it does not
 * know, and passes what it found to the constructor, so an absent key arrives as null. toJson
 * always writes the three keys in the same order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SignAndExecute_CoinBalanceChangeJsonAdapter(moshi: Moshi) : JsonAdapter<SignAndExecute.CoinBalanceChange>() {

    /**
     * The index of each name here is the number the when in fromJson matches: 0 owner, 1
     * coin_type, 2 amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "coin_type", "amount")

    /**
     * One String adapter serves both owner and coin_type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "owner")

    /**
     * The boxed Long type lets a missing or JSON null amount stay null rather than become zero; a
     * number that cannot be held exactly in a Long makes the read fail.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.CoinBalanceChange)"

    override fun fromJson(reader: JsonReader): SignAndExecute.CoinBalanceChange {
        var OWNER: String? = null
        var COIN_TYPE: String? = null
        var AMOUNT: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"owner":"a","x":1,"amount":5}, selectName returns 0, then -1, then 2, and
            // coin_type stays null.
            when (reader.selectName(this.options)) {
                0 -> OWNER = this.stringAdapter.fromJson(reader)
                1 -> COIN_TYPE = this.stringAdapter.fromJson(reader)
                2 -> AMOUNT = this.longAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SignAndExecute.CoinBalanceChange(OWNER, COIN_TYPE, AMOUNT)
    }

    override fun toJson(writer: JsonWriter, value_: SignAndExecute.CoinBalanceChange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("owner")
        this.stringAdapter.toJson(writer, value_.owner)

        writer.name("coin_type")
        this.stringAdapter.toJson(writer, value_.coinType)

        writer.name("amount")
        this.longAdapter.toJson(writer, value_.amount)

        writer.endObject()
    }
}

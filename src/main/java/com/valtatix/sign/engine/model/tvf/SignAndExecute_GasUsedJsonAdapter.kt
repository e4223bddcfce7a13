/*
 * Maps SignAndExecute.GasUsed to and from a JSON object with three numeric keys through Moshi.
 * fromJson fills a local per key, ignores unknown keys and builds the object from whatever was
 * present. toJson writes the same three keys back in a fixed order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SignAndExecute_GasUsedJsonAdapter(moshi: Moshi) : JsonAdapter<SignAndExecute.GasUsed>() {

    /**
     * The when branches in fromJson rely on this order: 0 computation_cost, 1 storage_cost, 2
     * storage_rebate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("computation_cost", "storage_cost", "storage_rebate")

    /**
     * A single boxed Long adapter reads and writes all three costs, so each one can be null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "computation_cost")

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.GasUsed)"

    override fun fromJson(reader: JsonReader): SignAndExecute.GasUsed {
        var COMPUTATION_COST: Long? = null
        var STORAGE_COST: Long? = null
        var STORAGE_REBATE: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. Unknown keys
            // give -1.
            when (reader.selectName(this.options)) {
                0 -> COMPUTATION_COST = this.longAdapter.fromJson(reader)
                1 -> STORAGE_COST = this.longAdapter.fromJson(reader)
                2 -> STORAGE_REBATE = this.longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // {} yields GasUsed(null, null, null), because no key was matched.
        return SignAndExecute.GasUsed(COMPUTATION_COST, STORAGE_COST, STORAGE_REBATE)
    }

    override fun toJson(writer: JsonWriter, value_: SignAndExecute.GasUsed?) {
        // This adapter cannot write a null itself, so callers need the nullSafe wrapper to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("computation_cost")
        this.longAdapter.toJson(writer, value_.computationCost)

        writer.name("storage_cost")
        this.longAdapter.toJson(writer, value_.storageCost)

        writer.name("storage_rebate")
        this.longAdapter.toJson(writer, value_.storageRebate)

        writer.endObject()
    }
}

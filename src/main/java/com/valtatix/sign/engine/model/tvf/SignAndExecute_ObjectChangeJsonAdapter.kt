/*
 * Maps SignAndExecute.ObjectChange to and from a JSON object keyed type, object_id, owner and
 * version, using Moshi. fromJson goes over the object's keys once, stores each known one in a
 * local, skips the rest and builds the object from the locals. Keys that are not present stay
 * null. toJson writes all four keys in declaration order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SignAndExecute_ObjectChangeJsonAdapter(moshi: Moshi) : JsonAdapter<SignAndExecute.ObjectChange>() {

    /**
     * The position of each name is the index selectName returns: 0 type, 1 object_id, 2 owner, 3
     * version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "object_id", "owner", "version")

    /**
     * The same String adapter handles type, object_id and owner.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Only version is numeric. The boxed Long allows a null version.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.ObjectChange)"

    override fun fromJson(reader: JsonReader): SignAndExecute.ObjectChange {
        var TYPE: String? = null
        var OBJECT_ID: String? = null
        var OWNER: String? = null
        var VERSION: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"version":3,"kind":"x","type":"t"}, selectName gives 3, -1, 0. The result has
            // type "t", version 3 and nulls for object_id and owner.
            when (reader.selectName(this.options)) {
                0 -> TYPE = this.stringAdapter.fromJson(reader)
                1 -> OBJECT_ID = this.stringAdapter.fromJson(reader)
                2 -> OWNER = this.stringAdapter.fromJson(reader)
                3 -> VERSION = this.longAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SignAndExecute.ObjectChange(TYPE, OBJECT_ID, OWNER, VERSION)
    }

    override fun toJson(writer: JsonWriter, value_: SignAndExecute.ObjectChange?) {
        if (value_ == null) {
            // A null value is refused here rather than written, so the caller must use nullSafe to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)

        writer.name("object_id")
        this.stringAdapter.toJson(writer, value_.objectId)

        writer.name("owner")
        this.stringAdapter.toJson(writer, value_.owner)

        writer.name("version")
        this.longAdapter.toJson(writer, value_.version)

        writer.endObject()
    }
}

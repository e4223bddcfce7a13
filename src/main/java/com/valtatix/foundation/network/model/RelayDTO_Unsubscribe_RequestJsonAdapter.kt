/*
 * Converts an unsubscribe request with "id", "jsonrpc", "method" and "params" between JSON and
 * RelayDTO.Unsubscribe.Request. fromJson reads keys in any order, skips unknown ones, and clears
 * one mask bit for each of the three defaulted fields it reads. params has no default and must
 * appear. When all three defaults are overridden the constructor is called directly; otherwise the
 * Kotlin defaults constructor is called by reflection and cached in constructorCache. One String
 * adapter serves both jsonrpc and method.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_Unsubscribe_RequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelayDTO.Unsubscribe.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
            "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Unsubscribe.Request.Params> =
            moshi.adapter(RelayDTO.Unsubscribe.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorCache: Constructor<RelayDTO.Unsubscribe.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request {
        // id is a primitive long, so it starts at 0L rather than null; if "id" never appears, that
        // 0L is only a placeholder, because bit 0 stays set and the defaults constructor replaces
        // it with the declared default.
        var id: Long = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Unsubscribe.Request.Params? = null
        // Bits 0, 1 and 2 (values 1, 2, 4) track id, jsonrpc and method in constructor order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                            "method", reader)
                    // With all three read, -1 and 1.inv(), 2.inv() and 4.inv() ends at -8.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
                            "params", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means id, jsonrpc and method all came from JSON. Example: an object with only
        // "method" and "params" leaves mask0 at -5 (bits 0 and 1 set), so the reflective path
        // fills id and jsonrpc with their defaults.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelayDTO.Unsubscribe.Request(
                    id = id,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?: RelayDTO.Unsubscribe.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, String::class.java, RelayDTO.Unsubscribe.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        // The defaults constructor is looked up once and reused; its signature is
                        // the four fields, then the Int mask and the DefaultConstructorMarker.
                        this.constructorCache = it
                    }
            return localConstructor.newInstance(
                    id,
                    jsonrpc,
                    method,
                    params ?: throw Util.missingProperty("params", "params", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Every field is written, including those equal to their defaults, so the output always
     * carries all four keys.
     */
    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request?) {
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

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "RelayDTO.Unsubscribe.Request" + ")"
}

/*
 * Converts RelayDTO.Publish.Request to and from a JSON object with the keys id, jsonrpc, method
 * and params, delegating each value to an adapter obtained from the given Moshi instance. fromJson
 * accepts the keys in any order and records in mask0 which of the first three constructor
 * arguments were read. When all three were read it calls the plain constructor; otherwise it calls
 * the Kotlin defaults constructor, which is looked up once and then cached. toJson writes all four
 * keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Publish.Request>() {
  /**
   * selectName returns the position of a key in this list, so indexes 0 to 3 must match the
   * branches in fromJson; any key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
      "params")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Serves both jsonrpc and method, since both are plain String values.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.Publish.Request.Params> =
      moshi.adapter(RelayDTO.Publish.Request.Params::class.java, emptySet(), "params")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Publish.Request>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request {
    // Starts at 0L because id is a primitive. If id is absent its bit stays set, so the
    // constructor's default replaces this value.
    var result0: Long = 0L
    var result1: String? = null
    var result2: String? = null
    var result3: RelayDTO.Publish.Request.Params? = null
    // Bit i set means argument i was not read and should take its default; the start value -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0. For example, if id and method arrive but jsonrpc does not, mask0 ends as
          // 0xfffffffd, and the defaults constructor supplies jsonrpc.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // params has no mask bit, so it is required on both paths. A JSON null throws here, and a
        // missing key throws missingProperty after the loop.
        3 -> result3 = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every argument that has a default was read
    // and the !! on result1 and result2 cannot fail.
    return if (mask0 == 0xfffffff8.toInt()) {
      RelayDTO.Publish.Request(result0, result1!!, result2!!, result3 ?:
          throw Util.missingProperty("params", "params", reader))
    } else {
      // The defaults constructor takes the four values, then the mask, then the marker parameter,
      // for which null is passed.
      val localConstructor: Constructor<RelayDTO.Publish.Request> =
          this.constructorCache ?: RelayDTO.Publish.Request::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          RelayDTO.Publish.Request.Params::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(result0, result1, result2, result3 ?: throw
          Util.missingProperty("params", "params", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including those equal to their defaults, so the output always has
    // all four keys.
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

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Request").append(')')
    }
}

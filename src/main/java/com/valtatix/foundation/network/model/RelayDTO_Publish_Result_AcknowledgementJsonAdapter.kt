/*
 * Converts RelayDTO.Publish.Result.Acknowledgement to and from a JSON object with the keys id,
 * jsonrpc and result. Only jsonrpc is tracked in mask0. This makes id and result required, while
 * jsonrpc may be omitted and take its constructor default through the cached reflective
 * constructor. toJson always writes all three keys in the same order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_Result_AcknowledgementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Publish.Result.Acknowledgement>() {
  /**
   * Indexes 0 for id, 1 for jsonrpc and 2 for result must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Publish.Result.Acknowledgement>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.Acknowledgement {
    // Nullable, unlike in the Request adapter, so a missing id can be told apart from 0 and
    // reported with missingProperty.
    var result0: Long? = null
    var result1: String? = null
    var result2: Boolean? = null
    // Only bit 1, which stands for jsonrpc, is ever cleared; the value stays -1 until jsonrpc is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          // Sets mask0 to exactly 0xfffffffd, with only bit 1 cleared. Because no other bit is
          // ever cleared, this gives the same value as clearing that one bit from -1.
          mask0 = 0xfffffffd.toInt()
        }
        // A JSON null for result throws here, while a missing key is caught after the loop.
        2 -> result2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means jsonrpc was read, so result1!! is non-null. Otherwise mask0 is still -1, and
    // its set bit 1 tells the defaults constructor to supply jsonrpc.
    return if (mask0 == 0xfffffffd.toInt()) {
      RelayDTO.Publish.Result.Acknowledgement(result0 ?: throw Util.missingProperty("id", "id",
          reader), result1!!, result2 ?: throw Util.missingProperty("result", "result", reader))
    } else {
      val localConstructor: Constructor<RelayDTO.Publish.Result.Acknowledgement> =
          this.constructorCache ?:
          RelayDTO.Publish.Result.Acknowledgement::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // id and result are checked here too, so a missing one fails on both paths. result1 may be
      // null here, and its set bit makes the constructor use the default instead.
      localConstructor.newInstance(result0 ?: throw Util.missingProperty("id", "id", reader),
          result1, result2 ?: throw Util.missingProperty("result", "result", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Result.Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order id, jsonrpc, result, whatever order they had when read.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.Acknowledgement").append(')')
    }
}

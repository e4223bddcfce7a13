/*
 * Converts RelayDTO.Subscription.Request to and from a JSON object with id, jsonrpc, method and
 * params. While reading, a bit mask records which of id, jsonrpc and method were present. If all
 * three were present, the class is built directly; otherwise a cached reflective call to Kotlin's
 * synthetic constructor lets the missing ones take their declared defaults. params has no default
 * and must always appear. toJson emits every field in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscription_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Request>() {
  /**
   * selectName returns the index in this list: 0 id, 1 jsonrpc, 2 method, 3 params, and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "jsonrpc",
      "method",
      "params")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "id")

  /**
   * Shared by jsonrpc and method, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.Subscription.Request.Params> =
      moshi.adapter(RelayDTO.Subscription.Request.Params::class.java, kotlin.collections.emptySet(),
      "params")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Subscription.Request>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request {
    // Bits 0, 1 and 2 mark id, jsonrpc and method as still missing. Each one read clears its bit.
    var mask0 = -1
    // id starts at 0L and is only ever replaced by a non-null value, so it is never null after the
    // loop.
    var id: Long? = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.Subscription.Request.Params? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // params takes no mask bit: a JSON null throws here, and an absent key throws after the
        // loop.
        3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading all three gives -1 with bits 0, 1 and 2 cleared, which is 0xfffffff8, so
    // the direct constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return RelayDTO.Subscription.Request(
          id!!,
          jsonrpc!!,
          method!!,
          params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // Example: a body without jsonrpc leaves mask0 at 0xfffffffa, so bit 1 is still set and the
      // synthetic constructor puts the declared jsonrpc default in place of the null passed in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache
          ?: RelayDTO.Subscription.Request::class.java.getDeclaredConstructor(
              java.lang.Long.TYPE,
              String::class.java,
              String::class.java,
              RelayDTO.Subscription.Request.Params::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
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
   * Writing requires a non-null value; every field is written even when it equals its default.
   */
  override fun toJson(writer: JsonWriter, value: RelayDTO.Subscription.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request").append(')')
    }
}

/*
 * Converts RelayDTO.Subscribe.Result.Acknowledgement to and from a JSON object with id, jsonrpc
 * and result. fromJson requires id and result and throws a missing-property error if either is
 * absent. Only jsonrpc is tracked in the bit mask, and it can fall back to its declared default
 * through Kotlin's synthetic constructor. toJson writes the three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_Result_AcknowledgementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Result.Acknowledgement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "jsonrpc",
      "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "jsonrpc")

  /**
   * Looked up with a ResultAnnotationSet qualifier, so Moshi returns the adapter registered for
   * that qualifier on SubscriptionId instead of an unqualified one.
   */
  private val resultAdapter: JsonAdapter<app.duration.SubscriptionId> = moshi.adapter(app.duration.SubscriptionId::class.java, setOf(ResultAnnotationSet()), "result")

  /**
   * Filled lazily on the first default-path call and reused after that.
   */
  @Volatile
  private var constructorCache: Constructor<RelayDTO.Subscribe.Result.Acknowledgement>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.Acknowledgement {
    // Only bit 1 is used: it maps to jsonrpc, the second constructor parameter. id and result have
    // no default and no bit.
    var mask0 = -1
    var id: Long? = null
    var jsonrpc: String? = null
    var result: app.duration.SubscriptionId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once, while an absent key is caught after the loop.
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> result = resultAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffd only when jsonrpc was read, so every argument is known and the direct
    // constructor is used.
    if (mask0 == 0xfffffffd.toInt()) {
      return RelayDTO.Subscribe.Result.Acknowledgement(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc!!,
          result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Reached when jsonrpc is absent: mask0 stays -1, bit 1 is still set, and the synthetic
      // constructor puts the declared jsonrpc default in place of the null passed in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache
          ?: RelayDTO.Subscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(java.lang.Long.TYPE, java.lang.String::class.java, app.duration.SubscriptionId::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // id and result are checked again on this path, so a missing one fails before any instance
      // is built.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Result.Acknowledgement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.Acknowledgement").append(')')
    }
}

/*
 * Converts RelayDTO.Subscribe.Result.JsonRpcError to and from a JSON object with jsonrpc, error
 * and id. fromJson requires error and id and throws a missing-property error when either is
 * absent. jsonrpc alone may be missing, in which case the synthetic defaults constructor, found
 * reflectively and cached, supplies its declared default. toJson writes the keys in the order
 * jsonrpc, error, id.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc",
      "error",
      "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "jsonrpc")

  /**
   * Nested error objects are handed to whatever adapter Moshi supplies for RelayDTO.Error.
   */
  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      kotlin.collections.emptySet(), "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "id")

  /**
   * Looked up once on the default path and kept for later calls on this adapter.
   */
  @Volatile
  private var constructorCache: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
    // Bit 0 stands for jsonrpc, the first constructor parameter. error and id are required and get
    // no bit.
    var mask0 = -1
    var jsonrpc: String? = null
    var error: RelayDTO.Error? = null
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> error = errorAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("error", "error", reader)
        // A repeated key replaces the earlier value, and a JSON null throws immediately.
        2 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 alone was cleared, that is jsonrpc was read, so all three values are
    // available.
    if (mask0 == 0xfffffffe.toInt()) {
      return RelayDTO.Subscribe.Result.JsonRpcError(
          jsonrpc!!,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      // With jsonrpc absent, mask0 is -1 and the synthetic constructor fills in the jsonrpc
      // default. id is a primitive long parameter, hence java.lang.Long.TYPE.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache
          ?: RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
              String::class.java,
              RelayDTO.Error::class.java,
              java.lang.Long.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // The required fields are still checked before the reflective call, so a missing error or id
      // fails with a property name instead of a reflection error.
      return localConstructor.newInstance(
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Result.JsonRpcError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.JsonRpcError").append(')')
    }
}

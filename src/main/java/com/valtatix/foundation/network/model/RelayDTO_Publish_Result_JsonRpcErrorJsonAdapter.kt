/*
 * Converts RelayDTO.Publish.Result.JsonRpcError to and from a JSON object with the keys jsonrpc,
 * error and id, handing the nested error object to the adapter Moshi supplies for RelayDTO.Error.
 * While reading, mask0 tracks only jsonrpc, the first constructor argument. When jsonrpc is
 * present the plain constructor is called; otherwise the defaults constructor, looked up once and
 * cached, fills it in. error and id are required on both paths.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_Result_JsonRpcErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Publish.Result.JsonRpcError>() {
  /**
   * Indexes 0 for jsonrpc, 1 for error and 2 for id must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  /**
   * Reads and writes the nested error object; its shape is governed by that adapter.
   */
  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      emptySet(), "error")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Publish.Result.JsonRpcError>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.JsonRpcError {
    var result0: String? = null
    var result1: RelayDTO.Error? = null
    // Nullable so a missing id can be told apart from 0 and reported.
    var result2: Long? = null
    // Bit 0 stands for jsonrpc and stays set, leaving mask0 at -1, until that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc",
              reader)
          // Leaves only bit 0 cleared. For input such as {"error":{},"id":7} this branch never
          // runs, so mask0 stays -1 and jsonrpc comes from the default.
          mask0 = 0xfffffffe.toInt()
        }
        // A JSON null throws unexpectedNull here, while a missing key throws missingProperty after
        // the loop.
        1 -> result1 = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        2 -> result2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only if jsonrpc was read, which makes result0!! non-null.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      RelayDTO.Publish.Result.JsonRpcError(result0!!, result1 ?: throw Util.missingProperty("error",
          "error", reader), result2 ?: throw Util.missingProperty("id", "id", reader))
    } else {
      val localConstructor: Constructor<RelayDTO.Publish.Result.JsonRpcError> =
          this.constructorCache ?:
          RelayDTO.Publish.Result.JsonRpcError::class.java.getDeclaredConstructor(
          String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // result0 is passed as null when absent; with bit 0 set, the constructor uses its default
      // instead.
      localConstructor.newInstance(result0, result1 ?: throw Util.missingProperty("error", "error",
          reader), result2 ?: throw Util.missingProperty("id", "id", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Result.JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, in the order jsonrpc, error, id.
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.JsonRpcError").append(')')
    }
}

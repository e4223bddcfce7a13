/*
 * Reads and writes the JSON-RPC error reply to an unsubscribe call, an object with "jsonrpc",
 * "error" and "id". fromJson collects the three values in any key order and tracks in a bitmask
 * whether "jsonrpc" was present. It builds the result with the plain constructor if "jsonrpc" was
 * present, or with a reflected constructor cached in constructorRef if not. The nested "error"
 * object goes to the RelayDTO.Error adapter from Moshi.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RelayDTO_Unsubscribe_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
  JsonAdapter<RelayDTO.Unsubscribe.Result.JsonRpcError>() {

  /**
   * selectName returns indices in this order: 0 for "jsonrpc", 1 for "error" and 2 for "id".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "jsonrpc")

  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, setOf(), "error")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, setOf(), "id")

  /**
   * Looked up on the first decode that lacks "jsonrpc", then reused for every later one.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Unsubscribe.Result.JsonRpcError>? = null

  /**
   * 62 matches the length of the text: 21 for the prefix, 40 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String =
    buildString(62) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Result.JsonRpcError").append(')')
    }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.JsonRpcError {
    var jsonrpcString: String? = null
    var errorField: RelayDTO.Error? = null
    var idLong: Long? = null
    reader.beginObject()
    var invokeIndex = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          jsonrpcString = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("jsonrpc", "jsonrpc", reader)

          // jsonrpc is the first constructor parameter, so bit 0 is cleared: -1 and -2 gives -2.
          invokeIndex = invokeIndex and -2
        }

        // A JSON null for "error" is rejected here. An absent "error" fails only after the loop
        // ends.
        1 -> errorField = errorAdapter.fromJson(reader)
          ?: throw unexpectedNull("error", "error", reader)

        2 -> idLong = longAdapter.fromJson(reader)
          ?: throw unexpectedNull("id", "id", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when "jsonrpc" held a non-null string, so the cast below holds.
    if (invokeIndex == -2) {
      return RelayDTO.Unsubscribe.Result.JsonRpcError(
        jsonrpc = jsonrpcString as String,
        error = errorField ?: throw missingProperty("error", "error", reader),
        id = idLong ?: throw missingProperty("id", "id", reader)
      )
    } else {
      // "jsonrpc" was absent: use the synthetic constructor that fills in its default value
      val localConstructor = this.constructorRef ?: RelayDTO.Unsubscribe.Result.JsonRpcError::class.java
        .getDeclaredConstructor(String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      // The lookup above takes the three field types, the Int mask and the marker class.
      // jsonrpcString is passed as null while bit 0 is still set in -1, so the constructor uses
      // the default value instead.
      val errorVal = errorField ?: throw missingProperty("error", "error", reader)
      val idLongVal = idLong ?: throw missingProperty("id", "id", reader)
      return localConstructor.newInstance(jsonrpcString, errorVal, idLongVal, invokeIndex, null)
    }
  }

  /**
   * Writes the fields in the order jsonrpc, error, id. A null value_ is rejected instead of being
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}

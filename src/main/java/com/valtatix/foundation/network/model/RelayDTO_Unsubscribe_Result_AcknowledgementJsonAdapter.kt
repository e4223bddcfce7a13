/*
 * Reads and writes the acknowledgement of an unsubscribe call, a JSON object with "id", "jsonrpc"
 * and "result". fromJson gathers the three values in any key order and records in a bitmask
 * whether "jsonrpc" was seen. If it was, fromJson builds the object through the plain constructor.
 * If not, it uses a constructor found by reflection once and cached in constructorRef. toJson
 * writes the three keys back in a fixed order.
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

class RelayDTO_Unsubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
  JsonAdapter<RelayDTO.Unsubscribe.Result.Acknowledgement>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, setOf(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "jsonrpc")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, setOf(), "result")

  @Volatile
  private var constructorRef: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement>? = null

  /**
   * 65 is the exact length of the result: 21 for the prefix, 43 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String =
    buildString(65) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Result.Acknowledgement").append(')')
    }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.Acknowledgement {
    var idLong: Long? = null
    var jsonrpcString: String? = null
    var resultBoolean: Boolean? = null
    reader.beginObject()
    // Starts with every bit set. A set bit tells the synthetic constructor to use the default for
    // the parameter at that position.
    var invokeIndex = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          idLong = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        1 -> {
          jsonrpcString =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("jsonrpc", "jsonrpc", reader)

          // Clears bit 1, which is jsonrpc's position among the constructor parameters: -1 and -3
          // gives -3. "id" and "result" never change the mask, so they must always be present.
          invokeIndex = invokeIndex and -3
        }

        2 ->
          resultBoolean =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -3 only after "jsonrpc" was read as a non-null string, so the cast below
    // cannot meet null.
    if (invokeIndex == -3) {
      return RelayDTO.Unsubscribe.Result.Acknowledgement(
        id = idLong ?: throw missingProperty("id", "id", reader),
        jsonrpc = jsonrpcString as String,
        result = resultBoolean ?: throw missingProperty("result", "result", reader)
      )
    } else {
      // "jsonrpc" was absent: use the synthetic constructor that fills in its default value
      val localConstructor = this.constructorRef ?: RelayDTO.Unsubscribe.Result.Acknowledgement::class.java
        .getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      // The required values are checked here just as in the other branch. jsonrpcString is still
      // null and is passed unchanged, because bit 1 of the mask stays set and the default replaces
      // it.
      val idLongVal = idLong ?: throw missingProperty("id", "id", reader)
      val resultBooleanVal = resultBoolean ?: throw missingProperty("result", "result", reader)
      return localConstructor.newInstance(idLongVal, jsonrpcString, resultBooleanVal, invokeIndex, null)
    }
  }

  /**
   * Always writes "jsonrpc", so output from this method takes the first branch of fromJson when
   * read back.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

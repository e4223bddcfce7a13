/*
 * Converts the parameters of an unsubscribe request between a JSON object and
 * RelayDTO.Unsubscribe.Request.Params, using the JSON keys "topic" and "id". Both values pass
 * through adapters that Moshi supplies for the RelayDTO.Topic and RelayDTO.Subscription.Id
 * qualifiers, so those adapters decide their wire form.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.duration.SubscriptionId
import app.duration.Topic

class RelayDTO_Unsubscribe_Request_ParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<RelayDTO.Unsubscribe.Request.Params>() {

  /**
   * selectName returns indices in this order: 0 for "topic" and 1 for "id".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic", "id")

  private val nullableTopicAdapter: JsonAdapter<Topic> =
    moshi.adapter(Topic::class.java, setOf(RelayDTO.Topic()), "topic")

  private val nullableSubscriptionIdAdapter: JsonAdapter<SubscriptionId> =
    moshi.adapter(SubscriptionId::class.java, setOf(RelayDTO.Subscription.Id()), "subscriptionId")

  /**
   * The capacity 57 is the exact length of the result: 21 for the prefix, 35 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String =
    buildString(57) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request.Params").append(')')
    }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request.Params {
    var topic: Topic? = null
    var subscriptionId: SubscriptionId? = null
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value. An explicit JSON
    // null fails at once instead of counting as absent.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topic =
          nullableTopicAdapter.fromJson(reader) ?: throw unexpectedNull("topic", "topic", reader)

        1 ->
          subscriptionId =
            nullableSubscriptionIdAdapter.fromJson(reader)
              ?: throw unexpectedNull("subscriptionId", "id", reader)

        -1 -> {
          // Unknown keys are skipped together with their whole value, including nested objects.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the object is closed, so a missing "topic" or "id" raises
    // missingProperty with the reader's path.
    @Suppress("UNCHECKED_CAST")
    return RelayDTO.Unsubscribe.Request.Params(
      topic = topic ?: throw missingProperty("topic", "topic", reader),
      subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId", "id", reader)
    )
  }

  /**
   * Writes "topic" and then "id". A null value_ is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request.Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    nullableTopicAdapter.toJson(writer, value_.topic)
    writer.name("id")
    nullableSubscriptionIdAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }
}

/*
 * Converts the params object of a subscription request between JSON and
 * RelayDTO.Subscription.Request.Params. The "id" value goes through a qualified SubscriptionId
 * adapter, and "data" goes through the SubscriptionData adapter. fromJson collects both fields in
 * any order and skips unknown keys. It builds the object only after the JSON object is closed;
 * toJson writes "id" and then "data".
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.duration.SubscriptionId

public class RelayDTO_Subscription_Request_ParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelayDTO.Subscription.Request.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    /**
     * The lookup carries the SubscriptionIdQualifier annotation, so Moshi returns the adapter
     * registered for that qualifier rather than a plain SubscriptionId adapter.
     */
    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
            moshi.adapter(SubscriptionId::class.java,
                    setOf(SubscriptionIdQualifier()), "subscriptionId")

    private val subscriptionDataAdapter:
            JsonAdapter<RelayDTO.Subscription.Request.Params.SubscriptionData> =
            moshi.adapter(RelayDTO.Subscription.Request.Params.SubscriptionData::class.java,
                    emptySet(), "subscriptionData")

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request.Params {
        var subscriptionId: SubscriptionId? = null
        var subscriptionData: RelayDTO.Subscription.Request.Params.SubscriptionData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "id", 1 for "data") or -1 for any
            // other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subscriptionId", "id", reader)
                }

                1 -> {
                    subscriptionData =
                            subscriptionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "subscriptionData", "data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: a key that never appeared throws missingProperty here, while
        // an explicit JSON null was already rejected with unexpectedNull inside the loop.
        return RelayDTO.Subscription.Request.Params(
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id",
                        reader),
                subscriptionData = subscriptionData ?: throw Util.missingProperty("subscriptionData",
                        "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Request.Params?) {
        // A null Params throws instead of writing JSON null; callers that need null use nullSafe()
        // on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
        writer.name("data")
        subscriptionDataAdapter.toJson(writer, value_.subscriptionData)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "RelayDTO.Subscription.Request.Params" + ")"
}

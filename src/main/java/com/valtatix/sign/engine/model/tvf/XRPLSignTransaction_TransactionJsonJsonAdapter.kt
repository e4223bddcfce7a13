/*
 * Converts XRPLSignTransaction.TransactionJson to and from a JSON object with thirteen keys:
 * twelve capitalised names plus a lowercase hash. fromJson reads the keys in any order into local
 * nullable variables, sending each value through a string, Long, Int or nested TakerPays adapter
 * taken from the Moshi instance, and builds the object once the JSON object closes. Every field
 * except hash may be missing or null, but hash must be present and non-null. toJson writes all
 * thirteen keys in one fixed order, with hash last.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

public class XRPLSignTransaction_TransactionJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<XRPLSignTransaction.TransactionJson>() {
    /**
     * The position of each name is the index selectName returns, and the when branches 0 to 12 in
     * fromJson depend on that order, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Account", "Expiration", "Fee", "Flags", "OfferSequence", "Sequence",
            "LastLedgerSequence", "SigningPubKey", "TakerGets", "TakerPays", "TransactionType",
            "TxnSignature", "hash")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "Account")

    /**
     * This one Long adapter serves Expiration, OfferSequence, Sequence and LastLedgerSequence.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "Expiration")

    /**
     * Only Flags is read as an Int, so a Flags number outside the Int range is rejected by this
     * adapter instead of being widened to a Long.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "Flags")

    /**
     * TakerPays is read as a nested object through the adapter Moshi supplies for that type, while
     * TakerGets is read as a plain string.
     */
    private val nullableTakerPaysAdapter: JsonAdapter<XRPLSignTransaction.TakerPays?> =
        moshi.adapter(XRPLSignTransaction.TakerPays::class.java, emptySet(), "TakerPays")

    /**
     * This adapter is typed as non-null String, so hash is checked apart from the other string
     * fields, which all go through the nullable stringAdapter.
     */
    private val hashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hash")

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter")
        append('(')
        append("XRPLSignTransaction.TransactionJson")
        append(')')
    }

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): XRPLSignTransaction.TransactionJson {
        var account: String? = null
        var expiration: Long? = null
        var fee: String? = null
        var flags: Int? = null
        var offerSequence: Long? = null
        var sequence: Long? = null
        var lastLedgerSequence: Long? = null
        var signingPubKey: String? = null
        var takerGets: String? = null
        var takerPays: XRPLSignTransaction.TakerPays? = null
        var transactionType: String? = null
        var txnSignature: String? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key is skipped together
            // with its value.
            when (reader.selectName(options)) {
                0 -> account = stringAdapter.fromJson(reader)
                1 -> expiration = longAdapter.fromJson(reader)
                2 -> fee = stringAdapter.fromJson(reader)
                3 -> flags = intAdapter.fromJson(reader)
                4 -> offerSequence = longAdapter.fromJson(reader)
                5 -> sequence = longAdapter.fromJson(reader)
                6 -> lastLedgerSequence = longAdapter.fromJson(reader)
                7 -> signingPubKey = stringAdapter.fromJson(reader)
                8 -> takerGets = stringAdapter.fromJson(reader)
                9 -> takerPays = nullableTakerPaysAdapter.fromJson(reader)
                10 -> transactionType = stringAdapter.fromJson(reader)
                11 -> txnSignature = stringAdapter.fromJson(reader)
                // An explicit JSON null for hash fails here with unexpectedNull, while the other
                // twelve fields accept null.
                12 -> hash = hashAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input with no hash key still has hash null at this point and fails with missingProperty;
        // for example {"Account":"a"} throws here instead of returning an object.
        return XRPLSignTransaction.TransactionJson(
            account = account,
            expiration = expiration,
            fee = fee,
            flags = flags,
            offerSequence = offerSequence,
            sequence = sequence,
            lastLedgerSequence = lastLedgerSequence,
            signingPubKey = signingPubKey,
            takerGets = takerGets,
            takerPays = takerPays,
            transactionType = transactionType,
            txnSignature = txnSignature,
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: XRPLSignTransaction.TransactionJson?) {
        // Null input throws, so a nullable TransactionJson needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is set by the calls below and does not depend on the order in which
        // the keys were read.
        writer.beginObject()
        writer.name("Account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("Expiration")
        longAdapter.toJson(writer, value_.expiration)
        writer.name("Fee")
        stringAdapter.toJson(writer, value_.fee)
        writer.name("Flags")
        intAdapter.toJson(writer, value_.flags)
        writer.name("OfferSequence")
        longAdapter.toJson(writer, value_.offerSequence)
        writer.name("Sequence")
        longAdapter.toJson(writer, value_.sequence)
        writer.name("LastLedgerSequence")
        longAdapter.toJson(writer, value_.lastLedgerSequence)
        writer.name("SigningPubKey")
        stringAdapter.toJson(writer, value_.signingPubKey)
        writer.name("TakerGets")
        stringAdapter.toJson(writer, value_.takerGets)
        writer.name("TakerPays")
        nullableTakerPaysAdapter.toJson(writer, value_.takerPays)
        writer.name("TransactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        writer.name("TxnSignature")
        stringAdapter.toJson(writer, value_.txnSignature)
        writer.name("hash")
        hashAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}

/*
 * Builds typed file fields from a JSON object when the object is constructed, using the private
 * helpers below. When a value is missing or unreadable, a field falls back to an alternate key and
 * then to a default. The url getter appends the context's eKey when requireAuth is set. toJson and
 * toUploadableFileUrlInfo hand the parsed fields back out. equals and hashCode ignore the context.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.toJsonArray
import com.sendbird.android.internal.utils.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Represents the information of an uploaded file, read from its JSON form.
 */
public class UploadedFileInfo internal constructor(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    /**
     * Initializers run top to bottom, so this must stay above thumbnails, which passes requireAuth
     * to each Thumbnail.
     */
    internal val requireAuth: Boolean = jsonValue<Boolean>(obj, "require_auth") ?: false
    public val plainUrl: String = jsonValue<String>(obj, "url") ?: ""
    /**
     * A missing or non-array "thumbnails" gives an empty list, and array elements that are not
     * objects are dropped.
     */
    public val thumbnails: List<Thumbnail> =
        (jsonConvertList<JsonObject>(jsonValue<JsonArray>(obj, "thumbnails")) ?: emptyList())
            .map { Thumbnail(context, it, requireAuth) }
    /**
     * For {"name":"a.png"} with no "file_name", the result is "a.png". With neither key, it is
     * "File".
     */
    public val fileName: String = jsonValue<String>(obj, "file_name") ?: jsonValue<String>(obj, "name") ?: "File"
    public val fileType: String = jsonValue<String>(obj, "file_type") ?: jsonValue<String>(obj, "type") ?: ""
    /**
     * An unreadable "file_size", for example a non-numeric string, yields null here, so the code
     * falls back to "size" and then to 0.
     */
    public val fileSize: Int = jsonValue<Int>(obj, "file_size") ?: jsonValue<Int>(obj, "size") ?: 0

    /**
     * Returns the URL of the uploaded file, with the auth key appended when authentication is required.
     */
    public val url: String get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    /**
     * The check uses the exact class, not a subclass. Two infos from different contexts are equal
     * if all six parsed fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (UploadedFileInfo::class.java != other?.javaClass) return false
        other as UploadedFileInfo
        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        return fileSize == other.fileSize
    }

    /**
     * It hashes the same six fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }

    /**
     * Only primary keys are written, so a file read from "name" or "size" is written back as
     * "file_name" or "file_size". A defaulted "File" name is written out too.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    /**
     * It passes plainUrl rather than url, so no auth key goes into the result.
     */
    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )
    }
}

/**
 * Reads the value under [key] as [T]; returns null when the key is missing or the value can't be read.
 */
private inline fun <reified T> jsonValue(obj: JsonObject, key: String): T? {
    // Returning null here lets the caller's elvis chain move on to the next key.
    if (!obj.has(key)) return null
    return try {
        // A JsonNull value takes the else branch. Because T is reified, the object or array cast
        // is checked, and a mismatch throws into the catch below.
        when (obj.get(key)) {
            is JsonPrimitive -> jsonConvert<T>(obj.get(key))
            is JsonObject, is JsonArray -> obj.get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Converts every element of [array] to [T], skipping elements that can't be converted.
 */
private inline fun <reified T> jsonConvertList(array: JsonArray?): List<T>? {
    // A null array gives null, which is distinct from an empty array giving an empty list.
    if (array == null) return null
    val result = ArrayList<T>()
    for (element in array) {
        // Elements that fail conversion, including JsonNull, come back null and are skipped.
        val value = jsonConvert<T>(element)
        if (value != null) {
            result.add(value)
        }
    }
    return result
}

/**
 * Converts a single element to [T]; logs and returns null on a type mismatch.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> jsonConvert(element: JsonElement): T? {
    return try {
        // The switch is on the reified class. A T not listed here returns null without logging.
        when (T::class) {
            Byte::class -> element.asByte as T
            Short::class -> element.asShort as T
            Int::class -> element.asInt as T
            Long::class -> element.asLong as T
            Float::class -> element.asFloat as T
            Double::class -> element.asDouble as T
            BigDecimal::class -> element.asBigDecimal as T
            BigInteger::class -> element.asBigInteger as T
            Char::class -> element.asCharacter as T
            String::class -> element.asString as T
            Boolean::class -> element.asBoolean as T
            JsonObject::class -> element.asJsonObject as T
            JsonPrimitive::class -> element.asJsonPrimitive as T
            JsonArray::class -> element.asJsonArray as T
            JsonNull::class -> element.asJsonNull as T
            JsonElement::class -> element as T
            else -> null
        }
    } catch (e: Exception) {
        // Mismatches against JsonNull are not logged, so explicit nulls stay silent.
        if (element !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $element")
        }
        null
    }
}

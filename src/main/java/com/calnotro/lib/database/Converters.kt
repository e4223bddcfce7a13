/*
 * Converts wallet address lists to and from JSON strings with Gson.
 */
package com.calnotro.lib.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnotro.lib.model.user.WalletAddress
import java.lang.reflect.Type

class Converters {
    val gson = Gson()
    /**
     * The TypeToken keeps the element type, which generic erasure would otherwise lose at runtime.
     */
    val listType: Type = object : TypeToken<List<WalletAddress>>() {}.type

    fun toJson(list: List<WalletAddress>?): String? {
        return if (list == null) null else gson.toJson(list, listType)
    }

    fun fromJson(json: String?): List<WalletAddress>? {
        // An empty string reads back as null, the same as null.
        return if (json.isNullOrEmpty()) null
        else gson.fromJson(json, listType)
    }
}

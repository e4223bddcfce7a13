/*
 * Holds a configuration JSON object as its serialized string, which toString also shows.
 */
package com.sendbird.android.config

import com.google.gson.JsonObject

internal class UIKitConfiguration(obj: JsonObject) {
    val jsonPayload: String = obj.toString()

    override fun toString(): String {
        return "UIKitConfiguration(jsonPayload='$jsonPayload')"
    }
}

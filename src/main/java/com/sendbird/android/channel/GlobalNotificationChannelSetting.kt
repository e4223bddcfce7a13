package com.sendbird.android.channel

import com.google.gson.JsonObject

/**
 * A representation of global notification channel setting.
 */
public class GlobalNotificationChannelSetting internal constructor(private val obj: JsonObject) {

    /**
     * A string containing the JSON output for the global notification channel setting.
     */
    public val jsonPayload: String
        get() = obj.toString()

    /**
     * Embeds the full JSON payload, so any log of this prints every setting field.
     */
    override fun toString(): String {
        return "GlobalNotificationChannelSetting(jsonPayload='${jsonPayload}')"
    }

}

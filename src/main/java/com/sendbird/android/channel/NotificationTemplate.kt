package com.sendbird.android.channel

import com.google.gson.JsonObject

/**
 * A representation of notification template.
 */
public class NotificationTemplate internal constructor(private val obj: JsonObject) {

    /**
     * A string containing the JSON output for the notification template.
     */
    public val jsonPayload: String
        get() = obj.toString()

    /**
     * Shows the whole template JSON, re-serialized from the object on every call.
     */
    override fun toString(): String {
        return "NotificationTemplate(jsonPayload='${jsonPayload}')"
    }

}

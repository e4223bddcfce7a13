package com.sendbird.android.channel

import com.google.gson.JsonObject

/**
 * A representation of notification template list.
 */
public class NotificationTemplateList internal constructor(private val obj: JsonObject) {

    /**
     * A string containing the JSON output for the notification template list.
     */
    public val jsonPayload: String
        get() = obj.toString()

    /**
     * Shows the whole list JSON, re-serialized from the object on every call.
     */
    override fun toString(): String {
        return "NotificationTemplateList(jsonPayload='${jsonPayload}')"
    }

}

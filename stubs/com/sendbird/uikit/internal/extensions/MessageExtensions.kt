// Stand-in for the chat UIKit's internal message and view extensions (not served).
package com.sendbird.uikit.internal.extensions

import android.view.View
import android.widget.TextView
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import org.json.JSONObject

internal fun BaseMessage.hasParentMessage(): Boolean = parentMessageId > 0

internal fun UserMessage.getDisplayMessage(): String = message

/** The MIME type, lower-cased, or an empty string. */
internal fun FileMessage.getType(): String = type.lowercase()

internal fun TextView.setTypeface(style: Int) = setTypeface(typeface, style)

internal fun View.setVisibleOrGone(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}

internal fun JSONObject.toStringMap(): Map<String, String> =
    keys().asSequence().associateWith { optString(it) }


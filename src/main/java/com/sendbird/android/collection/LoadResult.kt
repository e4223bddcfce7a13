/*
 * Result of one load: a mutable copy of the loaded messages that callers may edit, plus a list to
 * upsert into sent messages.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class LoadResult(
    _messages: List<BaseMessage> = emptyList(),
    val upsertToSentMessages: List<BaseMessage> = emptyList()
) {
    val messages = _messages.toMutableList()
}

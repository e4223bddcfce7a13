// Stand-in for the chat SDK's poll vote event (not served), read from its raw JSON.
package com.sendbird.android.poll

import com.google.gson.JsonObject

class PollVoteEvent(val rawJson: JsonObject) {
    val pollId: Long = rawJson.get("poll_id")?.asLong ?: -1L
    val messageId: Long = rawJson.get("message_id")?.asLong ?: -1L
    val ts: Long = rawJson.get("ts")?.asLong ?: 0L
}

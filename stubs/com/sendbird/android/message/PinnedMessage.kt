// Stand-in for the chat SDK's pinned message entry (not served): the message a channel has pinned.
package com.sendbird.android.message

class PinnedMessage(val message: BaseMessage) {
    override fun toString(): String = "PinnedMessage(message=$message)"
}

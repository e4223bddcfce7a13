// Stand-in for the chat SDK's message payload options (not served): which extra parts of a message a query returns.
package com.sendbird.android.params.common

data class MessagePayloadParams(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false
)

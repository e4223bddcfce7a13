// Stand-in for the chat SDK's record of a local message change (not served): the message before and after.
package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus

class MessageUpsertResult(val oldMessage: BaseMessage?, val upsertedMessage: BaseMessage) {
    /** A message that went from pending or failed to stored on the server. */
    val isSent: Boolean
        get() = upsertedMessage.sendingStatus == SendingStatus.SUCCEEDED &&
            oldMessage != null && oldMessage.sendingStatus != SendingStatus.SUCCEEDED
}

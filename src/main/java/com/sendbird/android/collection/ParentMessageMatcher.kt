/*
 * Predicate that matches a message whose parentMessageId equals the given parent's messageId,
 * picking out messages that point to that parent.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

private class ParentMessageMatcher(private val parentMessage: BaseMessage) :
    Function1<BaseMessage, Boolean> {
    override fun invoke(it: BaseMessage): Boolean {
        return it.parentMessageId == parentMessage.messageId
    }
}

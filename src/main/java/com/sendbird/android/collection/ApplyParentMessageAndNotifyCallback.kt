package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * @suppress
 *
 * Notifies the collection that the pending child message was added.
 */
internal class ApplyParentMessageAndNotifyCallback(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // The argument is ignored. The stored collection always gets a one-element list holding
        // the child message.
        collection.notifyMessagesAdded(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            listOf(childMessage)
        )
    }
}

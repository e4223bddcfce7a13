package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * @suppress
 *
 * Notifies the collection of messages that became sent while filling the next gap.
 */
internal class FillNextGapUpdatedCallback(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // Messages that became sent during the fill are reported as updates under
        // EVENT_MESSAGE_SENT, not as additions.
        collection.notifyMessagesUpdated(
            CollectionEventSource.EVENT_MESSAGE_SENT,
            upsertedToSentMessages
        )
    }
}

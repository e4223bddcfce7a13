package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * @suppress
 *
 * Notifies the collection of messages added while filling the next gap.
 */
internal class FillNextGapAddedCallback(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // The argument is ignored. The added messages are reported with MESSAGE_FILL as the event
        // source.
        collection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, localExcludedMessages)
    }
}

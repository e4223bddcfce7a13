package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

/**
 * @suppress
 *
 * Notifies the collection that the channel was deleted while checking changes.
 */
internal class CheckChangesDeletedCallback(
    private val collection: BaseMessageCollection,
    private val groupChannel: GroupChannel
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // The argument is ignored. The deletion is reported by the stored channel's URL, with
        // CHANNEL_CHANGELOG as source.
        collection.notifyChannelDeleted(CollectionEventSource.CHANNEL_CHANGELOG, groupChannel.url)
    }
}

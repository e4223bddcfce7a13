package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

/**
 * @suppress
 *
 * Checks the refreshed channel: if the current user is still joined, the collection is refreshed and gaps are
 * filled; otherwise the channel is reported as deleted.
 */
internal class CheckChangesCallback(
    private val collection: BaseMessageCollection
) : (GroupChannel) -> Unit {
    override operator fun invoke(groupChannel: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}")
        // Any member state other than JOINED takes the deletion path below, not the refresh path.
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()
            // The latest message is updated and hasNext rechecked only while a next page is still
            // expected.
            if (collection._hasNext) {
                collection.updateChannelLatestMessage(null)
                collection.confirmHasNext()
            }
            if (collection.isUnsafeHasPrevious) {
                collection.confirmHasPrevious()
            }
        } else {
            // The deletion notice goes through runOnThreadOption instead of being called inline.
            runOnThreadOption(collection, CheckChangesDeletedCallback(collection, groupChannel))
        }
    }
}

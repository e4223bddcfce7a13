/*
 * Predicate over group channels that is true exactly when the channel is public.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object IsPublicChannel : Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel) = groupChannel.isPublic
}

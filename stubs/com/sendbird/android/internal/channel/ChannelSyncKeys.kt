// Stand-in for the chat SDK's channel-sync preference keys (not served): the key the last synced page token of
// a list order is saved under.
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.query.GroupChannelListQueryOrder

internal fun GroupChannelListQueryOrder.lastSyncedToken(): String = "KEY_CHANNEL_SYNC_LAST_TOKEN_$value"

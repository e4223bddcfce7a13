/*
 * Holds one page of synced group channels with its continuation token.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

internal data class ChannelSyncResult(val list: List<GroupChannel>, val token: String, val hasNext: Boolean)

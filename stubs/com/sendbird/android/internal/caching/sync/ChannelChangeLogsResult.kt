// Stand-in for the chat SDK's channel change-log page (not served): channels changed and deleted since a token,
// the next token and whether more follow; changed channels go into the channel cache.
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.extract
import com.google.gson.JsonArray

internal class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        fun newInstance(channelManager: ChannelManager, json: JsonObject): ChannelChangeLogsResult {
            val updated = json.extract<JsonArray>("updated")?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }.orEmpty()
            val channels = channelManager.channelCacheManager.createChannels(ChannelType.GROUP, updated, false, true)
                .mapNotNull { it as? GroupChannel }
            val deleted = json.extract<JsonArray>("deleted")?.mapNotNull { it.takeIf { e -> e.isJsonPrimitive }?.asString }.orEmpty()
            return ChannelChangeLogsResult(channels, deleted, json.extract<Boolean>("has_more") ?: false, json.extract<String>("next"))
        }
    }

    override fun toString(): String =
        "ChannelChangeLogsResult(updated=${updatedChannels.size}, deleted=${deletedChannelUrls.size}, hasMore=$hasMore)"
}

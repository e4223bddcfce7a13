// Stand-in for the chat SDK's channel cache (not served): builds channel objects from store JSON, keeps one
// live object per URL in memory (the channel manager's cache). No local database is kept in-process, so the
// save-to-database flags change nothing.
package com.sendbird.android.internal.caching

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.message.BaseMessage

internal interface ChannelDataSource {
    val channelCache: Map<String, BaseChannel>
}

internal class ChannelDataSourceImpl(private val channelManager: ChannelManager) : ChannelDataSource {
    /** The channel manager's live objects by URL. */
    override val channelCache: Map<String, BaseChannel> get() = channelManager.cachedChannels
}

internal class ChannelCacheManager(private val channelManager: ChannelManager) {
    val channelDataSource: ChannelDataSource = ChannelDataSourceImpl(channelManager)

    fun getChannelFromCache(url: String): BaseChannel? = channelManager.getCachedChannel(url)

    /**
     * Makes or refreshes the live channel for [obj]. [dirty]: the JSON may be older than what is cached,
     * so a cached channel is left as is.
     */
    fun createChannel(type: ChannelType, obj: JsonObject, dirty: Boolean, saveToDb: Boolean): BaseChannel {
        val url = obj.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString
            ?: throw SendbirdException("Channel JSON without channel_url.", 800130)
        val cached = channelManager.getCachedChannel(url)
        val channel = when {
            cached != null && cached.channelType == type -> cached.also { if (!dirty) it.update(obj) }
            type == ChannelType.GROUP -> channelManager.upsertGroupChannel(obj)
            type == ChannelType.FEED -> FeedChannel(channelManager.context, channelManager, obj).also { channelManager.putChannel(it) }
            else -> throw SendbirdException("${type.value} channels are not kept in-process.", 800110)
        }
        return channel
    }

    fun createChannels(type: ChannelType, objs: List<JsonObject>, dirty: Boolean, saveToDb: Boolean): List<BaseChannel> {
        return objs.map { createChannel(type, it, dirty, saveToDb) }
    }

    fun upsertChannel(channel: BaseChannel): BaseChannel = channel.also { channelManager.putChannel(it) }

    /** Tells the collections about [messages] that changed in [channel]. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<MessageUpsertResult> =
        messages.filter { it.channelUrl == channel.url }.map { MessageUpsertResult(null, it) }.onEach { result ->
            channelManager.broadcastInternal { it.onLocalMessageUpserted(result) }
        }

    /** Keeps [channels] as the live ones. */
    fun upsertChannels(channels: List<BaseChannel>): List<BaseChannel> {
        channels.forEach { channelManager.putChannel(it) }
        return channels
    }
}

// Stand-in for the chat SDK's channel cache (not served): builds channel objects from store JSON, keeps one
// live object per URL in memory (the channel manager's cache) and, while the local cache is open, writes
// channels and messages through to it; a channel not live is looked up there.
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

    private val db: DB? get() = channelManager.context.db

    fun getChannelFromCache(url: String): BaseChannel? = channelManager.getCachedChannel(url)
        ?: db?.channelDao?.get(url)?.also { channelManager.putChannel(it) }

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
        if (saveToDb) db?.channelDao?.upsert(channel)
        return channel
    }

    fun createChannels(type: ChannelType, objs: List<JsonObject>, dirty: Boolean, saveToDb: Boolean): List<BaseChannel> {
        return objs.map { createChannel(type, it, dirty, saveToDb) }
    }

    fun upsertChannel(channel: BaseChannel): BaseChannel = channel.also {
        channelManager.putChannel(it)
        db?.channelDao?.upsert(it)
    }

    /** Tells the collections about [messages] that changed in [channel]. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<MessageUpsertResult> =
        messages.filter { it.channelUrl == channel.url }.also { db?.messageDao?.upsertAll(channel.url, it) }.map { MessageUpsertResult(null, it) }.onEach { result ->
            channelManager.broadcastInternal { it.onLocalMessageUpserted(result) }
        }

    /** Keeps [channels] as the live ones. */
    fun upsertChannels(channels: List<BaseChannel>): List<BaseChannel> {
        channels.forEach { channelManager.putChannel(it) }
        db?.channelDao?.upsertAll(channels)
        return channels
    }
}

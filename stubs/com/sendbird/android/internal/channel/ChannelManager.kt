// Stand-in for the chat SDK's channel cache and event hub (not served): one live object per channel URL,
// public channel handlers and the collections' internal handlers.
package com.sendbird.android.internal.channel

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.main.SendbirdContext
import java.util.concurrent.ConcurrentHashMap

class ChannelManager(val context: SendbirdContext) {
    private val channels = ConcurrentHashMap<String, BaseChannel>()
    private val handlers = Broadcaster<BaseChannelHandler>(true)
    private val internalHandlers = Broadcaster<BaseInternalChannelHandler>(false)

    /** Updates the cached channel from [obj], or caches a new one, so every holder sees the same object. */
    fun upsertGroupChannel(obj: JsonObject): GroupChannel {
        val url = obj.get("channel_url").asString
        val cached = channels[url] as? GroupChannel
        if (cached != null) { cached.update(obj); return cached }
        // A feed is a view over its group channel: the feed stays the cached object and its group channel is updated.
        (channels[url] as? FeedChannel)?.let { feed -> feed.update(obj); feed.groupChannel.update(obj); return feed.groupChannel }
        return GroupChannel(context, this, obj).also { channels[url] = it }
    }

    fun getCachedChannel(url: String): BaseChannel? = channels[url]

    internal val cachedChannels: Map<String, BaseChannel> get() = channels

    internal fun putChannel(channel: BaseChannel) { channels[channel.url] = channel }

    internal val channelCacheManager by lazy { com.sendbird.android.internal.caching.ChannelCacheManager(this) }

    internal val requestQueue get() = context.requestQueue

    fun removeChannel(url: String): BaseChannel? = channels.remove(url)

    fun clearCache() = channels.clear()

    fun subscribe(key: String, handler: BaseChannelHandler) = handlers.subscribe(key, handler)
    fun unsubscribe(key: String): BaseChannelHandler? = handlers.unsubscribe(key)
    fun broadcast(block: (BaseChannelHandler) -> Unit) = handlers.broadcast(block)

    fun subscribeInternal(key: String, handler: BaseInternalChannelHandler) = internalHandlers.subscribe(key, handler)
    fun unsubscribeInternal(key: String) = internalHandlers.unsubscribe(key)
    fun broadcastInternal(block: (BaseInternalChannelHandler) -> Unit) = internalHandlers.broadcast(block)

    /** Drops the internal or the public handler kept under [key]. */
    fun unsubscribe(isInternal: Boolean, key: String): Any? = if (isInternal) unsubscribeInternal(key) else unsubscribe(key)
}

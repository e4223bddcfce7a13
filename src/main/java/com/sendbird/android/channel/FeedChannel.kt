/*
 * Runs a block against the group channel behind a group or feed channel, and returns null for any
 * other channel type.
 */
package com.sendbird.android.channel

internal inline fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T?): T? = when (channelType) {
    ChannelType.GROUP -> block(this as GroupChannel)
    ChannelType.FEED -> block((this as FeedChannel).groupChannel)
    else -> null
}

@JvmName("eitherGroupOrFeedOf")
internal inline fun <T> eitherGroupOrFeed(channel: BaseChannel, block: (GroupChannel) -> T?): T? = channel.eitherGroupOrFeed(block)

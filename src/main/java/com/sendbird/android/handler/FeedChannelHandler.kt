/*
 * Abstract handler for feed channel events. It overrides the base handler's mute, ban, freeze,
 * operator, metadata, meta-counter, thread-info and reaction callbacks with empty bodies. A
 * subclass therefore ignores those events unless it overrides them again. The class also adds a
 * read-status callback that receives a FeedChannel rather than a BaseChannel.
 */
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * [FeedChannelHandler] is an abstract class for handling events that are related to the [FeedChannel].
 */
public abstract class FeedChannelHandler (

): BaseChannelHandler() {
    /**
     * Every override from here down has an empty body, so these events are dropped by default.
     */
    override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
    }

    override fun onUserUnmuted(channel: BaseChannel, user: User) {
    }

    override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {
    }

    override fun onUserUnbanned(channel: BaseChannel, user: User) {
    }

    override fun onChannelFrozen(channel: BaseChannel) {
    }

    override fun onChannelUnfrozen(channel: BaseChannel) {
    }

    override fun onOperatorUpdated(channel: BaseChannel) {
    }

    /**
     * The metadata and meta-counter overrides for create, update and delete do nothing.
     */
    override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {
    }

    override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {
    }

    override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
    }

    override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {
    }

    override fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {
    }

    override fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
    }

    override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
    }

    /**
     * Reaction events are ignored here. Read status is reported through the FeedChannel callback
     * that follows.
     */
    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
    }

    /**
     * Event handler that occurs when a message has been read.
     */
    public open fun onReadStatusUpdated(channel: FeedChannel) {
    }
}

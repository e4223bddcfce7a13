// Stand-in for the chat SDK's callback interfaces (not served), with the signatures their callers use.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

fun interface CompletionHandler { fun onResult(e: SendbirdException?) }
fun interface ConnectHandler { fun onConnected(user: User?, e: SendbirdException?) }
fun interface DisconnectHandler { fun onDisconnected() }
fun interface BaseMessagesHandler { fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) }
fun interface GroupChannelCallbackHandler { fun onResult(channel: GroupChannel?, e: SendbirdException?) }
fun interface GroupChannelListQueryResultHandler { fun onResult(channels: List<GroupChannel>?, e: SendbirdException?) }
fun interface UserMessageHandler { fun onResult(message: UserMessage?, e: SendbirdException?) }
fun interface FileMessageHandler { fun onResult(message: FileMessage?, e: SendbirdException?) }
fun interface ReactionHandler { fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?) }
fun interface RemoveFailedMessagesHandler { fun onResult(requestIds: List<String>?, e: SendbirdException?) }
fun interface PollHandler { fun onResult(poll: com.sendbird.android.poll.Poll?, e: SendbirdException?) }
fun interface FeedChannelsCallbackHandler { fun onResult(channels: List<FeedChannel>?, e: SendbirdException?) }

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted() {}
    fun onReconnectSucceeded() {}
    fun onReconnectFailed() {}
}

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}

/** Common parent of the handlers a message collection reports to. */
interface BaseMessageCollectionHandler {
    fun onHugeGapDetected()
}

interface MessageCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
}

interface NotificationCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)
    fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
}

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

/** Channel events pushed by the chat server; every event but a new message is optional. */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: com.sendbird.android.channel.ChannelType) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onDeliveryStatusUpdated(channel: GroupChannel) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
}

/** Hands a fresh session token to the SDK, or says none could be had. */
interface SessionTokenRequester {
    fun onSuccess(newToken: String)
    fun onFail()
}

/** Session events for apps that sign in with expiring session tokens. */
abstract class SessionHandler {
    abstract fun onSessionTokenRequired(sessionTokenRequester: SessionTokenRequester)
    abstract fun onSessionClosed()
    open fun onSessionRefreshed() {}
    open fun onSessionError(sendbirdException: SendbirdException) {}
}

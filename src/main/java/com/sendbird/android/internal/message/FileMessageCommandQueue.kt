/*
 * Sends file messages one at a time per channel, in the order they were enqueued. enqueue adds an
 * Item to the channel's queue and calls sendFileMessageWithOrder, which takes the head only once
 * its command is set. sendFileMessage then sends that command over the channel manager's request
 * queue, with an optional fallback that posts the request through the API and blocks for the
 * reply. On a reply it builds the file message, refreshes user, member, last-message and cache
 * state, and calls back. The callback runs the item's handler, clears the channel's busy flag and
 * calls sendFileMessageWithOrder again for the next item.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.google.gson.JsonObject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    /**
     * Per-channel FIFO of pending items, created on first enqueue for that channel; every read or
     * change of a queue's contents is done while holding that queue's lock.
     */
    private val sendingFileMessagesMap = ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<Item>>()
    /**
     * Per-channel busy flag, set while a send for that channel is in flight so only one file
     * message per channel is on the wire at a time.
     */
    private val isSendingFileMessageMap = ConcurrentHashMap<BaseChannel, Boolean>()

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (Either<BaseFileMessage, SendbirdException>, fromFallbackApi: Boolean) -> Unit
    ) {
        // The fallback is attached only when the item asks for it; the lambda captures the
        // open-channel flag now but reads the current user only when the fallback actually runs.
        command.fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.pendingMessage.isOpenChannel
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(command.toSendFileMessageRequest(isOpenChannel, context.currentUser))
            }
        } else {
            null
        }

        channelManager.requestQueue.send(
            ignoreActive = true,
            data = command,
            handler = object : ResponseHandler {
                override fun onResult(result: Response<*>) {
                    when (result) {
                        is Response.Success -> {
                            // A success that is not a new-message command is reported as a
                            // malformed-data failure with fromFallbackApi false, and no cache or
                            // channel state is touched.
                            if (result.value !is ReceivedNewMessageCommand) {
                                val e = SendbirdMalformedDataException(
                                    "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}"
                                )
                                Logger.w(e.message)

                                val res = Response.Failure(e)
                                Logger.dev("send command result: $res, fromFallbackApi: false")
                                onFinished(Either.Right(res.e), false)
                                return
                            }

                            try {
                                val value = result.value as ReceivedNewMessageCommand
                                Logger.dev("handleNewMessageSent(command: $value, channel: ${channel.summarizedToString()})")
                                val message = MessageFactory.createMessage(channelManager.context, channelManager, value)
                                // Any non-file message is thrown here and caught below, so the
                                // caller sees a failure rather than a wrong message type.
                                if (message !is BaseFileMessage) {
                                    val e = SendbirdMalformedDataException(
                                        "Failed to create BaseMessage in handleNewMessageResponse() with command [${value.payload}]"
                                    )
                                    Logger.w(e.message)
                                    throw e
                                }

                                val currentUser = channelManager.context.currentUser
                                // When the sent message is the current user's own, the server's
                                // copy of the sender refreshes the local current-user properties.
                                if (BaseMessage.belongsTo(message, currentUser)) {
                                    val sender = message._sender
                                    if (sender != null && currentUser != null) {
                                        currentUser.updateProperties(sender)
                                    }
                                }

                                // For group and feed channels, the matching member is refreshed
                                // and the message is always upserted and notified. The channel is
                                // upserted and onChannelChanged is broadcast only if
                                // setLastMessageByCreatedAt reports a change. The result is
                                // compared with true because the helper's result may be null.
                                if (channel is GroupChannel || channel is FeedChannel) {
                                    val lastMessageUpdated = eitherGroupOrFeed(channel) { groupChannel ->
                                        val sender = message._sender
                                        val member = groupChannel.getMember(sender?.userId)
                                        if (sender != null && member != null) {
                                            member.updateProperties(sender)
                                        }
                                        val updated = groupChannel.setLastMessageByCreatedAt(message)
                                        if (updated) {
                                            channelManager.channelCacheManager.upsertChannel(channel)
                                        }
                                        channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                        updated
                                    }
                                    if (lastMessageUpdated == true) {
                                        channelManager.broadcast {
                                            it.onChannelChanged(channel)
                                        }
                                    }
                                }

                                val res = Response.Success(message)
                                Logger.dev("send command result: $res, fromFallbackApi: ${result.value.fromFallbackApi}")
                                // The status is set before onFinished, so the item's handler
                                // already sees SUCCEEDED.
                                res.value.sendingStatus = SendingStatus.SUCCEEDED
                                onFinished(Either.Left(res.value), result.value.fromFallbackApi)
                            } catch (e: SendbirdException) {
                                val res = Response.Failure(e)
                                Logger.dev("send command result: $res, fromFallbackApi: ${result.value.fromFallbackApi}")
                                onFinished(Either.Right(res.e), result.value.fromFallbackApi)
                            }
                        }

                        is Response.Failure -> {
                            // A failed send passes its exception and its own fallback flag to
                            // onFinished.
                            Logger.dev("send command result: $result, fromFallbackApi: ${result.fromFallbackApi}")
                            when (result) {
                                is Response.Success -> {
                                    (result.value as BaseFileMessage).sendingStatus = SendingStatus.SUCCEEDED
                                    onFinished(Either.Left(result.value as BaseFileMessage), result.fromFallbackApi)
                                }

                                else -> onFinished(Either.Right(result.e), result.fromFallbackApi)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Runs on the calling thread and blocks on the future. Any exception thrown while sending or
     * waiting is wrapped in SendbirdException. A success is re-serialized into a file-message
     * command marked fromFallbackApi = true, and a failure rethrows its own exception.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val result: Response<*> = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (result) {
            is Response.Success -> ReceivedFileMessageCommand(
                (result.value as JsonObject).toString(),
                fromFallbackApi = true
            )

            is Response.Failure -> throw result.e
        }
    }

    internal fun enqueue(
        channel: BaseChannel,
        item: Item
    ) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // getOrPut on the concurrent map makes concurrent enqueues for the same channel share one
        // queue.
        val queue = sendingFileMessagesMap.getOrPut(channel) {
            ConcurrentLinkedQueue()
        }

        // Locking the queue keeps this add from interleaving with the peek-then-remove in
        // sendFileMessageWithOrder.
        synchronized(queue) {
            queue.add(item)
        }

        // Starts sending if the channel is idle; if a send is already in flight, this returns
        // early and the item waits for that send's callback.
        sendFileMessageWithOrder(channel)
    }

    /**
     * Does nothing when the channel has no queue. Removal uses data-class equality, and an item
     * already taken for sending is no longer in the queue, so it is not affected.
     */
    internal fun remove(
        channel: BaseChannel,
        item: Item
    ) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        val queue = sendingFileMessagesMap[channel] ?: return

        synchronized(queue) {
            queue.remove(item)
        }
    }

    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        if (isSendingFileMessageMap.get(channel) == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }

        isSendingFileMessageMap[channel] = true

        val queue = sendingFileMessagesMap[channel]
        if (queue == null) {
            Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }

        val item = synchronized(queue) {
            val peeked = queue.peek()
            Logger.dev("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")
            // Only the head is checked. For example, with queue [A without command, B ready], B is
            // not sent; the flag is cleared and both wait until A gets a command and this method
            // runs again.
            if (peeked?.command == null) {
                Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                isSendingFileMessageMap[channel] = false
                return
            }
            // The head is dequeued before sending, so a failed send is not retried from this
            // queue.
            queue.remove(peeked)
            peeked
        }

        val command = item.command ?: return
        // The callback runs the item's handler, then clears the flag, then recurses, so each
        // finished send pulls the next ready head.
        sendFileMessage(channel, command, item) { result, fromFallbackApi ->
            Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromFallbackApi")
            item.handler(result, fromFallbackApi)
            isSendingFileMessageMap[channel] = false
            sendFileMessageWithOrder(channel)
        }
    }

    /**
     * One queued file message: command stays null until the message is ready to send, and handler
     * receives the final message or error plus whether the fallback API delivered it.
     */
    internal data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, fromFallbackApi: Boolean) -> Unit
    ) {
        /**
         * Logs only the request id, fallback flag and command, and leaves out the handler and the
         * full message.
         */
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }
}

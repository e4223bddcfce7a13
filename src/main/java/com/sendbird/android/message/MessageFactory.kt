/*
 * Builds the SDK's message objects from JSON payloads received from the server and from locally
 * created send parameters. Incoming data flows from a received command or a JSON object to a type
 * string, then to a MessageType, and finally to the private builder that picks the UserMessage,
 * FileMessage, MultipleFilesMessage or AdminMessage class. The extension functions and
 * createScheduledMessage skip JSON entirely and construct messages directly from params, or from
 * an existing message when copying to another channel.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class MessageFactory private constructor() {
    companion object {
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: Command?
        ): BaseMessage? {
            // Only websocket receive commands carry a message payload; any other command, or null,
            // yields null.
            if (command is ReceiveSBCommand) {
                return createMessage(
                    context,
                    channelManager,
                    command.commandType.name,
                    command.json
                ).apply {
                    // A message that came back from the server has already been delivered, so it
                    // is marked SUCCEEDED; the safe call covers the case where the type string was
                    // not recognized and nothing was built.
                    this?.sendingStatus = SendingStatus.SUCCEEDED
                }
            }
            return null
        }

        @JvmStatic
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // This writes into the caller's JsonObject, so the channel_url and channel_type added
            // here stay on that object after the call returns.
            obj.addProperty("channel_url", channelUrl)
            // A null channelType falls back to the group channel value, so a payload without a
            // channel type is parsed as a group channel message.
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)

            // Without a type string the payload cannot be routed to a message class, so it is
            // logged and dropped rather than guessed.
            val messageType = obj.getAs<String>("type")
            if (messageType == null) {
                Logger.dev("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage(context, channelManager, messageType, obj)
        }

        /**
         * Pending messages are built on the client from the send params, before any server
         * response exists.
         */
        internal fun UserMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ) = UserMessage(context, channelManager, channel, this)

        internal fun FileMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ) = FileMessage(context, channelManager, channel, this)

        /**
         * A copied pending message takes its content from this message but is bound to
         * targetChannel instead of the original channel.
         */
        internal fun UserMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ) = UserMessage(context, channelManager, targetChannel, this)

        internal fun FileMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ) = FileMessage(context, channelManager, targetChannel, this)

        internal fun MultipleFilesMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ) = MultipleFilesMessage(context, channelManager, channel, this)

        internal fun MultipleFilesMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ) = MultipleFilesMessage(context, channelManager, targetChannel, this)

        internal fun createScheduledMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: GroupChannel,
            params: ScheduledBaseMessageCreateParams,
        ): BaseMessage {
            // The when has no else branch, so these two cases must cover every subtype of
            // ScheduledBaseMessageCreateParams; adding a subtype stops this from compiling until a
            // branch is added.
            return when (params) {
                is ScheduledUserMessageCreateParams -> UserMessage(context, channelManager, channel, params)
                is ScheduledFileMessageCreateParams -> FileMessage(context, channelManager, channel, params)
            }
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject
        ): BaseMessage? {
            // An unrecognized type string is logged and discarded, so callers must handle a null
            // result.
            val type = MessageType.from(messageType)
            if (type == null) {
                Logger.dev("Discard a command: $messageType")
                return null
            }
            return createMessage(context, channelManager, type, payload)
        }

        /**
         * Once the type has been resolved, one of the branches always builds a message, so the
         * return value is never null.
         */
        private fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: MessageType,
            payload: JsonObject
        ): BaseMessage {
            return when (messageType) {
                MessageType.USER_MESSAGE -> {
                    UserMessage(context, channelManager, payload)
                }
                MessageType.FILE_MESSAGE -> {
                    // Two or more files, or an explicit flag, make it a multiple files message.
                    val files = payload.getAs<JsonArray>("files")
                    val isMultipleFilesMessage = payload.getAs("is_multiple_files_message", false)
                    // For example, one entry in files with the flag false builds a FileMessage,
                    // while three entries, or no files array with the flag true, builds a
                    // MultipleFilesMessage.
                    if ((files?.size() ?: 0) >= 2 || isMultipleFilesMessage) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }
                MessageType.ADMIN_MESSAGE -> {
                    AdminMessage(context, channelManager, payload)
                }
            }
        }
    }
}

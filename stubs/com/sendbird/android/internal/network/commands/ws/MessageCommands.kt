// Stand-in for the chat SDK's file-message socket commands (not served): the FILE command a client sends,
// the message the server sends back (over the socket, or by REST when the socket could not be used), and the
// REST route a command falls back to. The in-process store takes the message itself.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.network.commands.InProcessCommand
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.user.User

/** Sends the command by REST instead of the socket, blocking until the answer comes. */
fun interface CommandFallbackApiHandler {
    fun send(): ReceiveSBCommand
}

/** A message the server stored: [payload] is its JSON. */
internal open class ReceivedNewMessageCommand(commandType: CommandType, val payload: String, val fromFallbackApi: Boolean) :
    ReceiveSBCommand(commandType, JsonParser.parseString(payload).asJsonObject)

internal class ReceivedFileMessageCommand(payload: String, fromFallbackApi: Boolean = false) :
    ReceivedNewMessageCommand(CommandType.FILE, payload, fromFallbackApi)

/** [payload]: the message fields sent to [channelUrl]; the file is already uploaded. */
internal class SendFileMessageCommand(requestId: String, val channelUrl: String, val payload: JsonObject) :
    SendSBCommand(CommandType.FILE, requestId), InProcessCommand {
    var fallbackApiHandler: CommandFallbackApiHandler? = null

    override val body: JsonObject get() = payload.deepCopy().apply { addProperty("req_id", requestId); addProperty("channel_url", channelUrl) }

    fun toSendFileMessageRequest(isOpenChannel: Boolean, currentUser: User?): SendFileMessageRequest =
        SendFileMessageRequest(requestId, isOpenChannel, channelUrl, body, currentUser)

    override fun reply(context: SendbirdContext): ReceiveSBCommand {
        val me = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("No user is signed in.")
        val stored = ChatStore.sendMessage(channelUrl, me, body.apply { addProperty("type", CommandType.FILE.name) })
        return ReceivedFileMessageCommand(stored.toString())
    }
}

// Stand-in for the chat SDK's command routing (not served): there is no server, so a request or command that
// the in-process chat store can answer says how; the rest are refused.
package com.sendbird.android.internal.network.commands

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.SendSBCommand

/** A REST request the in-process store answers: [answer] gives the response body or throws. */
internal interface InProcessRequest {
    fun answer(context: SendbirdContext): JsonObject
}

/** A socket command the in-process store answers. */
internal interface InProcessCommand {
    fun reply(context: SendbirdContext): ReceiveSBCommand
}

internal fun notServed(what: String) = SendbirdException("No server answers $what in-process.", 800220)

/** Sends socket commands and hands back their answers. */
internal interface CommandRouter {
    @Throws(SendbirdException::class)
    fun send(command: SendSBCommand): ReceiveSBCommand
}

internal class InProcessCommandRouter(private val context: SendbirdContext) : CommandRouter {
    override fun send(command: SendSBCommand): ReceiveSBCommand =
        (command as? InProcessCommand)?.reply(context) ?: throw notServed(command.commandType.name)
}

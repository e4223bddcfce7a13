// Stand-in for the chat SDK's client-to-server command (not served): a command kind, a request id and a JSON body.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType

abstract class SendSBCommand(override val commandType: CommandType, val requestId: String) : Command {
    abstract val body: JsonObject
}

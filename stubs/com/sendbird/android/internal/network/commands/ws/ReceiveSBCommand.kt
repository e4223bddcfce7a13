// Stand-in for the chat SDK's received server command (not served): a command kind with its JSON payload.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType

open class ReceiveSBCommand(override val commandType: CommandType, val json: JsonObject) : Command

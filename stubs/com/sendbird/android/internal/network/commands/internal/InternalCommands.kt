// Stand-in for the chat SDK's in-client connection commands (not served): what the client tells itself
// while signing in and when the connection drops.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType

internal interface AuthenticationCommand : Command {
    override val commandType: CommandType get() = CommandType.LOGI
}

internal interface AuthenticatingCommand : AuthenticationCommand {
    val userId: String
    val authToken: String?
}

internal interface AuthenticatedCommand : AuthenticationCommand {
    val sessionKey: String?
    val services: List<Service>
}

internal abstract class ConnectionCommand : Command {
    override val commandType: CommandType get() = CommandType.LOGI
}

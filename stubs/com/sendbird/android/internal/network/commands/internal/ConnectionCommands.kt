// Stand-in for the chat SDK's in-client connection commands (not served): sign-out, reconnecting, and a
// disconnect the app asked for.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.connection.LogoutReason

internal class LogoutCommand(val reason: LogoutReason) : ConnectionCommand()

internal class ReconnectingCommand : ConnectionCommand()

internal object ExternalDisconnectedCommand : ConnectionCommand()

// Stand-in for the chat SDK's pushed server commands (not served): a command kind and its JSON payload, as
// the in-process chat store hands them to the client.
package com.sendbird.android.internal.network.commands

enum class CommandType { MESG, FILE, ADMM, VOTE, LOGI, EXPR }

interface Command {
    val commandType: CommandType
}

// Stand-in for the chat SDK's command factory (not served): turns what the in-process store answered to a
// login into the LOGI event command and hands it to the event dispatcher's listeners.
package com.sendbird.android.internal.network.commands

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand

internal interface CommandFactory {
    /** The LOGI event for a login answered with [json], or refused with [error]; dispatched before it is returned. */
    fun receiveLogi(json: JsonObject?, error: SendbirdException?): LogiEventCommand
}

internal class CommandFactoryImpl(
    private val context: SendbirdContext,
    private val eventDispatcher: EventDispatcher
) : CommandFactory {
    override fun receiveLogi(json: JsonObject?, error: SendbirdException?): LogiEventCommand {
        val command = if (json != null && error == null) {
            LogiEventCommand.Succeeded(LoginInfo(context, json))
        } else {
            LogiEventCommand.Failed(json ?: JsonObject(), error ?: SendbirdException("Login failed.", 800190))
        }
        eventDispatcher.dispatch(command)
        return command
    }
}
